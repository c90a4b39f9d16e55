/*
 * Rx consumer that ignores the emitted value and shows the edit screen's loading indicator with no
 * message.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import io.reactivex.rxjava3.functions.Consumer

class EditRewardLimitLoadingConsumer<T>(private val activity: EditProfileRewardTimeLimitActivity) : Consumer<T> {
	override fun accept(t: T) {
		activity.setLoadingVisible(visible = true, message = null)
	}
}
