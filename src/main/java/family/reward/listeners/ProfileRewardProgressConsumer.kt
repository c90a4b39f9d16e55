/*
 * Rx consumer that ignores the emitted value and shows the profile reward screen's loading
 * indicator with no message.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.ProfileRewardTimeLimitActivity
import io.reactivex.rxjava3.functions.Consumer

class ProfileRewardProgressConsumer<T>(private val activity: ProfileRewardTimeLimitActivity) : Consumer<T> {
	override fun accept(t: T) {
		activity.setLoadingVisible(visible = true, message = null)
	}
}
