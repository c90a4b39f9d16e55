/*
 * Error handler that logs the throwable and then finishes the time limit activity, closing the
 * screen instead of showing an error.
 */
package parentalcontrol.timelimit

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class ErrorFinishConsumer(
    private val activity: TimeLimitsSinglePlatformActivity
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        activity.finish()
    }
}
