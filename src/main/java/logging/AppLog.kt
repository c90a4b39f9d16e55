package logging

import timber.log.Timber

/**
 * The log facade the shared error consumers name: the same Timber-backed logging as [Logger2].
 * [tree] is that logger; logError and logWarning log a caught throwable at error or warning level.
 */
object AppLog {

    @JvmField
    val tree: Logger2 = Logger2

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logWarning(throwable: Throwable) {
        Timber.w(throwable)
    }

    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    fun warn(message: String, vararg args: Any?) {
        Timber.w(message, *args)
    }

    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }
}
