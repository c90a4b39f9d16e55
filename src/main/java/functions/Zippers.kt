package functions

import io.reactivex.rxjava3.functions.Function3

/** Zip combiners of the email settings screen. */
object Zippers {
    /** (daily switch shown, daily emails live, separator under the daily switch shown), in zip order. */
    @JvmField
    val switchStates: Function3<Boolean, Boolean, Boolean, Triple<Boolean, Boolean, Boolean>> =
        Function3 { shown, live, separator -> Triple(shown, live, separator) }
}
