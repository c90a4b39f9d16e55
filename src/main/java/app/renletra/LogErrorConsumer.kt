/*
 * RxJava error consumer that only logs each throwable through Timber, without rethrowing it.
 */
package app.renletra

object LogErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }
}
