/*
 * On a check-in failure, records the "CheckInError" analytics event, hides the loading indicator,
 * then shows the error type ErrorMapper derives.
 */
package app.checkin

import api.error.ErrorMapper
import io.reactivex.rxjava3.functions.Consumer
import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity

class CheckInErrorConsumer(
    private val activity: CheckInActivity
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        activity.analytics.logEvent("CheckInError")
        activity.setLoadingVisible(false, null)
        activity.showError(ErrorMapper.errorTypeOf(throwable))
    }
}
