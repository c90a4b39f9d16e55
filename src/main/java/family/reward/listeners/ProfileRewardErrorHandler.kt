/*
 * Rx error consumer for the profile reward screen that logs the throwable and passes its mapped
 * error type to queryWithParams.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.ProfileRewardTimeLimitActivity
import api.error.ErrorMapper
import io.reactivex.rxjava3.functions.Consumer

class ProfileRewardErrorHandler<T>(
		private val activity: ProfileRewardTimeLimitActivity) : Consumer<T>
{
	override fun accept(t: T) {
		val throwable = t as Throwable
		timber.log.Timber.w(throwable)
		activity.queryWithParams(ErrorMapper.errorTypeOf(throwable))
	}
}
