/*
 * Logs any stream error as a Timber warning and does nothing else.
 */
package app.drive.ui

object ErrorLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.w(throwable)
    }
}
