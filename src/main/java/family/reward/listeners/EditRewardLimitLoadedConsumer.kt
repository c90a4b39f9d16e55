/*
 * Rx consumer that turns loaded categories into reward rows for the edit screen and hands them to
 * the activity. It hides the loader and builds items through the view model. It drops an "all"
 * entry that has no reward and indexes the items by id. It then calls rebuildRewardList with the
 * existing and pending lists given at construction.
 */
package family.reward.listeners

import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDate
import app.timelimits.adapter.RewardsWrapper

class EditRewardLimitLoadedConsumer<T>(
    private val activity: EditProfileRewardTimeLimitActivity,
    private val existingRewards: List<RewardsWrapper>,
    private val pendingRewards: List<RewardsWrapper>
) : Consumer<T> {
	override fun accept(t: T) {
		activity.setLoadingVisible(visible = false, message = null)
        val categories = t as List<Nothing>
        // An empty category list skips the view model and yields no items.
        val items = if (categories.isNotEmpty()) activity.viewModel
                .buildTimeLimitItems(activity, categories, LocalDate.now(), false) else emptyList()
        // The "all" entry is only kept when it carries a reward
        val activeRewards = items
                .filter { it.blockableId != "all" || it.rewardTimeLimit != 0 }
        val blockableMap = hashMapOf<String, RewardsWrapper>()
        items.forEach { item ->
            item.category
                    ?.let { blockableMap[it.id.toString()] = item }
                    ?: item.blockableId
                            ?.let { blockableMap[it] = item }
        }
        activity.rebuildRewardList(existingRewards, pendingRewards, activeRewards, blockableMap)
    }
}
