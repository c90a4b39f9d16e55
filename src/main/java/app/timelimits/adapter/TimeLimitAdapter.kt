/*
 * Sets up the time-limit picker for the editable rows. It works out the smallest and largest
 * minute choices a row may take, from the limits already set on other rows and on the row's parent
 * category, and trims the holder's fixed minute scale to that range. It then loads the trimmed
 * values and labels into the NumberPicker. Rows handled by neither picker holder go to the base
 * adapter.
 */
package app.timelimits.adapter

import android.text.TextUtils
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import app.renletra.RenleTraPredicate
import app.resources4.StringIds
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import kotlin.math.max

class TimeLimitAdapter(activity: AppCompatActivity, requestManager: RequestManager) : app.timelimits.adapter.TimeLimitsAdapter(activity, requestManager) {
    override fun bindPicker(viewHolder: RewardViewHolder) {
        if (viewHolder is TimeLimitPickerViewHolder || viewHolder is UserLimitViewHolder) {
            val item = currentList.get(viewHolder.getAdapterPosition())
            val itemLimitTime = item.setTimeLimit

            // The picker itself does not read this list; computeMinValue scans currentList and
            // skips the row by identity.
            val others: MutableList<RewardsWrapper> = ArrayList<RewardsWrapper>()
            for (otherItem in currentList) {
                if (otherItem != item) others.add(otherItem)
            }

            val minLimit = computeMinValue(others, item)
            // Only category rows (viewType 4) can have a parent category, and its title replaces
            // the first picker label.
            val parentCategory = if (item.viewType == 4) findParentCategoryItem(item) else null

            val secondItemText = if (parentCategory == null) "" else activity.getString(StringIds.timelimits_parent_category_limit, parentCategory.title.toString())

            if (currentList.get(viewHolder.getAdapterPosition()).setTimeLimit != itemLimitTime) {
                currentList.get(viewHolder.getAdapterPosition()).setTimeLimit = itemLimitTime
                this.onPickerValueChanged(viewHolder, itemLimitTime)
            }

            var firstWebsiteItem: RewardsWrapper? = null
            var parentCategoryItem: RewardsWrapper? = null
            // Rows of viewType 2 get no upper cap from other rows, so both references stay null
            // for them.
            if (item.viewType != 2) {
                firstWebsiteItem = currentList.stream()
                        .filter(RenleTraPredicate(IsRewardTimeLimit, 3))
                        .findFirst()
                        .orElse(null)
                parentCategoryItem = findParentCategoryItem(item)
            }

            val minuteCount = viewHolder.minuteValues.size

            var minIndex = -1
            var maxIndex = -1

            var i = 0
            // minIndex is the first entry at or above minLimit. maxIndex is the last entry at or
            // below 720 that does not exceed the first website row's limit (when that limit is
            // above 1) or the parent category's limit (when above 0). With no caps on the 0, 1, 15
            // … 720 scale, maxIndex is 49. With a parent limit of 90, it is 7.
            while (i < minuteCount) {
                val minuteValue = viewHolder.minuteValues.get(i)

                if (minIndex == -1) {
                    if (minuteValue >= minLimit) {
                        minIndex = i
                    }
                }

                val setFirstWebsiteItemTimeLimit = firstWebsiteItem?.setTimeLimit ?: 0
                val setParentCategoryTimeLimit = parentCategoryItem?.setTimeLimit ?: 0

                val matchesCategoryLimit = minuteValue <= 720
                val maxLimitApplyToCategory = matchesCategoryLimit && firstWebsiteItem != null && (setFirstWebsiteItemTimeLimit > 0) && setFirstWebsiteItemTimeLimit != 1 && (minuteValue > setFirstWebsiteItemTimeLimit)
                val maxLimitApplyToParentCategory = matchesCategoryLimit && parentCategoryItem != null && (setParentCategoryTimeLimit > 0) && (minuteValue > setParentCategoryTimeLimit)
                val maxLimitApplyItem = matchesCategoryLimit && !maxLimitApplyToCategory && !maxLimitApplyToParentCategory

                if (maxLimitApplyItem) {
                    maxIndex = i
                }

                i += 1
            }

            // If the minimum limit does not start from the first values, drop the ones below it and keep the first two
            var values = viewHolder.minuteValues
            var texts = viewHolder.minuteTexts.copyOf()

            // The first two entries (0 and 1 minute) are always kept. Example: minLimit 60 gives
            // minIndex 5 and newCount 49 − 5 + 3 = 47, so the values become 0, 1, 60 … 720 and
            // maxIndex becomes 46. When minLimit is above every entry, minIndex stays −1 and
            // nothing is trimmed.
            if (minIndex > 2) {
                val newCount = maxIndex - minIndex + 3
                values = IntArray(newCount)
                texts = arrayOfNulls<String>(newCount)
                System.arraycopy(viewHolder.minuteValues, 0, values, 0, 2)
                System.arraycopy(viewHolder.minuteTexts, 0, texts, 0, 2)
                System.arraycopy(viewHolder.minuteValues, minIndex, values, 2, newCount - 2)
                System.arraycopy(viewHolder.minuteTexts, minIndex, texts, 2, newCount - 2)
                maxIndex = newCount - 1
            }

            // A saved limit that was trimmed away or lies above the cap falls back to index 0. For
            // example, 30 minutes after trimming to a minimum of 60 selects entry 0.
            var itemLimitIndex = values.indexOf(itemLimitTime)
            if (itemLimitIndex < 0 || itemLimitIndex > maxIndex) {
                itemLimitIndex = 0
            }

            viewHolder.timeValues = values
            if (secondItemText.length > 0) texts[0] = secondItemText

            // Apply data to picker view, careful order
            val pickerView = viewHolder.timePicker
            if (pickerView != null) {
                // The old labels are cleared first because NumberPicker rejects a label array
                // shorter than max − min + 1. A new range set against the old labels could hit
                // that check.
                pickerView.setDisplayedValues(null)
                // The listener is taken off during setup and put back only once the range, labels
                // and value are all in place.
                pickerView.setOnValueChangedListener(null)

                pickerView.setMinValue(0)
                pickerView.setMaxValue(maxIndex)
                pickerView.setWrapSelectorWheel(false)
                pickerView.setDisplayedValues(texts)
                pickerView.setValue(itemLimitIndex)

                pickerView.setOnValueChangedListener(viewHolder.scrollListener)
                pickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
            }
        } else super.bindPicker(viewHolder)
    }

    /**
     * The smallest limit allowed for a row. For viewType 2 it is the largest setTimeLimit of every
     * other row. For a category row that has a category which is not a platform, it is the largest
     * limit among rows whose mainCategory equals the category id as text. Every other case returns
     * 0, and so does a list with no other matching rows.
     */
    override fun computeMinValue(others: List<RewardsWrapper>, item: RewardsWrapper): Int {
        var websiteName: String? = null
        when (item.viewType) {
            2 -> {}
            4 -> {
                val category = item.category
                if (category == null) return 0

                val categoryId = category.id
                if (ParentalControlCategoryUtils.isCategoryPlatform(categoryId)) return 0

                websiteName = categoryId.toString()
            }

            else -> return 0
        }

        var result = 0
        for (other in currentList) {
            if (other === item) continue

            if (websiteName != null) {
                val otherCatgory = other.category
                if (otherCatgory == null || !TextUtils.equals(otherCatgory.mainCategory, websiteName)) continue
            }

            result = max(result, other.setTimeLimit)
        }

        return result
    }

    /**
     * 720 matches the top of the minute scale and the cap used in bindPicker.
     */
    override fun computeMaxValue(item: RewardsWrapper): Int {
        return 720
    }
}
