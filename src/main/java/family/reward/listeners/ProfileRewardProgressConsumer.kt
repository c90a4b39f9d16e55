package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.ProfileRewardTimeLimitActivity
import fr.e_2

class ProfileRewardProgressConsumer<T>(private val activity: ProfileRewardTimeLimitActivity) : e_2<T> {
	override fun accept(t: T) {
		// Any emission shows the loading indicator; the emitted value is ignored.
		activity.setLoadingVisible(loading = true, disposable = null)
	}
}
