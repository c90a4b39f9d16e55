/*
 * Rx error consumer that only logs the throwable through Timber.
 */
package app.collision

internal object LogErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }
}
