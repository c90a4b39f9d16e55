/*
 * Rx consumer with the same effect as EditRewardLimitLoadingConsumer: it ignores its value and
 * shows the edit screen's loading indicator.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import io.reactivex.rxjava3.functions.Consumer

class EditRewardLimitStartConsumer<T>(private val activity: EditProfileRewardTimeLimitActivity) : Consumer<T> {
	override fun accept(t: T) {
		activity.setLoadingVisible(visible = true, message = null)
	}
}
