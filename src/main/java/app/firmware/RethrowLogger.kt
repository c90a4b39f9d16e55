package app.firmware

/**
 * Passes the throwable to Timber.e, then rethrows it unchanged; it never returns normally.
 */
object RethrowLogger : (Throwable) -> Nothing {
    override fun invoke(throwable: Throwable): Nothing {
        timber.log.Timber.e(throwable)
        throw throwable
    }
}
