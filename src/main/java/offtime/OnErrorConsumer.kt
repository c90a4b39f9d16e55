/*
 * Handles an error on the off time details screen by mapping the throwable to an error type and
 * showing a dismissible query for that type.
 */
package offtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity
import api.error.ErrorMapper

class OnErrorConsumer(val activity: OffTimeDetailsActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val errorType = ErrorMapper.errorTypeOf(e)
        activity.queryWithDismiss(errorType, OffTimeDismissListener(errorType, activity))
    }
}
