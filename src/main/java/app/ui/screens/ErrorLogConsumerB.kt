/*
 * Rx error handler that logs each throwable at Timber's error level.
 */
package app.ui.screens

object ErrorLogConsumerB : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }
}
