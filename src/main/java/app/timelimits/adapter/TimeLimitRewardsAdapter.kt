/*
 * List adapter for the rewards screen. Every new list leaves edit mode, and the adapter sets its
 * own bounds for the minute picker. The upper bound keeps an item within its parent category's
 * total, or within 720 minutes when there is no parent. The lower bound keeps a parent row from
 * going below what its children already use.
 */
package app.timelimits.adapter

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.RequestManager

class TimeLimitRewardsAdapter(
    activity: AppCompatActivity,
    requestManager: RequestManager
) : TimeLimitsAdapter(activity, requestManager) {

    override fun submitList(newItems: List<RewardsWrapper>?, commitCallback: Runnable?) {
        // Reset before delegating, so the new list always arrives out of edit mode.
        editMode = false
        super.submitList(newItems, commitCallback)
    }

    /**
     * Example: parent set 120 plus reward 30, item set 60, gives a maximum of 90. An item set at
     * 200 would go negative, so it is clamped to 0. An item with no category and a set of 600 gets
     * 720 - 600 = 120. The "all" fallback runs only when no parent is found, the viewType is not 1
     * or 2, and the "all" item has a nonzero set.
     */
    override fun computeMaxValue(itemData: RewardsWrapper): Int {
        val category = itemData.category
        return if (category == null) {
            720 - itemData.setTimeLimit
        } else {
            findParentCategoryItem(itemData)?.let { parent ->
                (parent.setTimeLimit + parent.rewardTimeLimit - itemData.setTimeLimit).let { if (it >= 0) it else 0 }
            } ?: if (itemData.viewType == 1 || itemData.viewType == 2) {
                720 - itemData.setTimeLimit
            } else {
                val parentItem = itemsByCategory.get("all")
                if (parentItem != null && parentItem.setTimeLimit != 0) {
                    parentItem.setTimeLimit + parentItem.rewardTimeLimit - itemData.setTimeLimit
                } else {
                    720 - itemData.setTimeLimit
                }
            }
        }
    }

    /**
     * Only the "all" row and rows whose category has mainCategory "None" get a lower bound; every
     * other row gets 0.
     */
    override fun computeMinValue(
        allItems: List<RewardsWrapper>,
        itemData: RewardsWrapper
    ): Int {
        val isSetValue =
            itemData.blockableId == "all" || itemData.category?.mainCategory == "None"
        return if (isSetValue) {
            // The "all" row matches every item. A category row matches items whose mainCategory
            // equals its own category id as a string. Only items with a reward above 0 count.
            val adjacentItems = allItems.filter { item ->
                val isAdjacentAll =
                    itemData.blockableId == "all" || item.category?.mainCategory == itemData.category?.id.toString()
                isAdjacentAll && item.rewardTimeLimit > 0
            }
            adjacentItems.maxByOrNull { wrapper ->
                wrapper.setTimeLimit + wrapper.rewardTimeLimit
            }?.let { selectedItem ->
                val totalTimeUsed = selectedItem.setTimeLimit + selectedItem.rewardTimeLimit
                // Example: the largest child uses 60 + 30 = 90 and the parent's set is 60, so the
                // minimum is 30. A parent at or above 90 gets 0.
                if (totalTimeUsed > itemData.setTimeLimit) totalTimeUsed - itemData.setTimeLimit else 0
            } ?: 0
        } else {
            0
        }
    }
}
