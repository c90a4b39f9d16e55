/*
 * Rx error consumer for the time-limit edit screen that hides the loading indicator, logs the
 * throwable as a warning and passes its mapped error type to queryWithParams.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import api.error.ErrorMapper
import io.reactivex.rxjava3.functions.Consumer

class EditRewardLimitErrorHandler<T>(
        private val activity: EditProfileRewardTimeLimitActivity) : Consumer<T>
{
    override fun accept(t: T) {
        activity.setLoadingVisible(false, null)
        val throwable = t as Throwable
        timber.log.Timber.w(throwable)
        activity.queryWithParams(ErrorMapper.errorTypeOf(throwable))
    }
}
