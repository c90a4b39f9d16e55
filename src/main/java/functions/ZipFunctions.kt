package functions

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Zip combiners that pair two results, first with first. COMBINE_PROFILE_DEVICES pairs two loads
 * of the same profile (one to patch, one to patch against); usageWithDevices pairs a profile's
 * carrier usage with its devices.
 */
object ZipFunctions {
    @JvmField
    val COMBINE_PROFILE_DEVICES: BiFunction<Any, Any, Pair<Any, Any>> = BiFunction { first, second -> Pair(first, second) }

    @JvmField
    val usageWithDevices: BiFunction<Any, Any, Pair<Any, Any>> = BiFunction { usage, devices -> Pair(usage, devices) }
}
