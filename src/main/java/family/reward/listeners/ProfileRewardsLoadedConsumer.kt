/*
 * Rx consumer that builds time-limit items from the loaded categories. It indexes them by category
 * id, or by blockable id when there is no category. It then gives the profile, that map and the
 * offerable items to the adapter.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.ProfileRewardTimeLimitActivity
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDate
import app.timelimits.adapter.RewardsWrapper

class ProfileRewardsLoadedConsumer<T>(
		private val activity: ProfileRewardTimeLimitActivity) : Consumer<T>
{
	override fun accept(t: T) {
		val items = activity.viewModel
				.buildTimeLimitItems(activity, t as List<Nothing>, LocalDate.now(), true)
		val blockableMap = hashMapOf<String, RewardsWrapper>()
		// Items with neither a category nor a blockable id are left out of the map.
		items.forEach { item ->
			item.category
					?.let { blockableMap[it.id.toString()] = item }
					?: item.blockableId
							?.let { blockableMap[it] = item }
		}
		// Only items without a reward and with a limit below 720 are offered
		activity.adapter.updateProfile(
				activity.viewModel.profile,
				blockableMap,
				items.filter { it.rewardTimeLimit == 0 && it.setTimeLimit < 720 })
	}
}
