package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import fr.e_2

class EditRewardLimitStartConsumer<T>(private val activity: EditProfileRewardTimeLimitActivity) : e_2<T> {
	override fun accept(t: T) {
		// Any emission turns loading on; the emitted value is never read.
		activity.setLoadingVisible(loading = true, disposable = null)
	}
}
