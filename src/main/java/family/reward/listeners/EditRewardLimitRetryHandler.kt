/*
 * Rx error consumer for the edit screen that, like EditRewardLimitErrorHandler, hides the loader,
 * logs the throwable and reports its mapped error type.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import api.error.ErrorMapper
import io.reactivex.rxjava3.functions.Consumer
import app.timelimits.adapter.RewardsWrapper

class EditRewardLimitRetryHandler<T>(
		private val activity: EditProfileRewardTimeLimitActivity,
        private val existingRewards: List<RewardsWrapper>,
        private val pendingRewards: List<RewardsWrapper>) : Consumer<T>
{
	override fun accept(t: T) {
		activity.setLoadingVisible(visible = false, message = null)
		val throwable = t as Throwable
		timber.log.Timber.w(throwable)
		activity.queryWithParams(ErrorMapper.errorTypeOf(throwable))
        // Rebuilds from the constructor's existing and pending rewards alone, so they stay visible
        // after a failed load.
        activity.rebuildRewardList(existingRewards, pendingRewards)
	}
}
