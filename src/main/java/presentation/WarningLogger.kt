package presentation

/**
 * Consumer that logs the received throwable.
 */
internal object WarningLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * The throwable is logged and not rethrown.
     */
    override fun accept(t: Throwable) {
        timber.log.Timber.w(t)
    }
}
