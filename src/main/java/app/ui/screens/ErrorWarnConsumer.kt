/*
 * Rx error handler that logs each throwable at Timber's warning level.
 */
package app.ui.screens

object ErrorWarnConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        timber.log.Timber.w(t)
    }
}
