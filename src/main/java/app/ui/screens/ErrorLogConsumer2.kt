/*
 * Rx error handler that logs each throwable at Timber's error level.
 */
package app.ui.screens

object ErrorLogConsumer2 : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.e(e)
    }
}
