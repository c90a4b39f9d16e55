/*
 * Error handler that keeps the screen open: it hides the loading indicator, shows an error of the
 * type ErrorMapper derives from the throwable, then logs it.
 */
package parentalcontrol.timelimit

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import api.error.ErrorMapper
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class ErrorHandlerConsumer(
    private val activity: TimeLimitsSinglePlatformActivity
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        activity.setLoadingVisible(false, null)
        activity.showError(ErrorMapper.errorTypeOf(throwable))
        Timber.e(throwable)
    }
}
