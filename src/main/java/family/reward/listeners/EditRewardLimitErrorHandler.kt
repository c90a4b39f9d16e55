package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import api.error.ErrorMapper
import fr.e_2

class EditRewardLimitErrorHandler<T>(
        private val activity: EditProfileRewardTimeLimitActivity) : e_2<T>
{
    override fun accept(t: T) {
        activity.setLoadingVisible(false, null)
        // The value must be a Throwable, or this cast throws after loading is already hidden.
        val throwable = t as Throwable
        vu.a_2.a.n(throwable)
        activity.queryWithParams(ErrorMapper.errorTypeOf(throwable))
    }
}
