package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.ProfileRewardTimeLimitActivity
import api.error.ErrorMapper
import fr.e_2

class ProfileRewardErrorHandler<T>(
		private val activity: ProfileRewardTimeLimitActivity) : e_2<T>
{
	override fun accept(t: T) {
		// Unlike the edit screen's handler, this leaves loading visibility unchanged.
		val throwable = t as Throwable
		vu.a_2.a.n(throwable)
		activity.queryWithParams(ErrorMapper.errorTypeOf(throwable))
	}
}
