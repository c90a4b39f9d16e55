package app.zensalor.click

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Passes each schedule error to Timber.e. Nothing is shown to the user.
 */
object ScheduleErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
