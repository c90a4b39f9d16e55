package app.util

/**
 * Static helpers the app's classes share under this name. Only the members its callers use are here.
 */
object ActivityUtils {

    /** Orders two ints ascending: negative when a is smaller, zero when equal, positive otherwise. */
    @JvmStatic
    fun compareInts(a: Int, b: Int): Int = if (a < b) -1 else if (a == b) 0 else 1
}
