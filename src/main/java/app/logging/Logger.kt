package app.logging

import timber.log.Timber

/**
 * Logging facade over Timber for the screens' helpers: messages go to every planted tree, and
 * nothing is written when none is planted.
 */
object Logger {

    /** The same object, for callers that go through an instance. */
    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    /** Logs a caught throwable with its stack trace at error level. */
    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }
}
