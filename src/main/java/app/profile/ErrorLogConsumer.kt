/*
 * Logs any RxJava error through Timber and does nothing else.
 */
package app.profile

internal object ErrorLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.e(e)
    }
}
