/*
 * Tells DiffUtil how to match and compare PhoneActivitiesData entries, and a header and an item
 * never match each other.
 */
package app.family.ui

import androidx.recyclerview.widget.DiffUtil
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivitiesData

class PhoneActivitiesDiffCallback : DiffUtil.ItemCallback<PhoneActivitiesData>() {
    override fun areItemsTheSame(
        oldItem: PhoneActivitiesData,
        newItem: PhoneActivitiesData
    ): Boolean {
        // Headers are the same entry when their dayOfWeek is equal, and items when their timeStamp
        // is equal. So two items with one timeStamp are treated as one entry.
        return if (oldItem is PhoneActivitiesData.Header && newItem is PhoneActivitiesData.Header) {
            oldItem.dayOfWeek == newItem.dayOfWeek
        } else if (oldItem is PhoneActivitiesData.Item && newItem is PhoneActivitiesData.Item) {
            oldItem.timeStamp == newItem.timeStamp
        } else {
            false
        }
    }

    override fun areContentsTheSame(
        oldItem: PhoneActivitiesData,
        newItem: PhoneActivitiesData
    ): Boolean {
        // Contents are equal only when every displayed field matches. For headers that means the
        // day and the empty-section string; for items it means timestamp, title, duration, icon
        // key and missed flag.
        return if (oldItem is PhoneActivitiesData.Header && newItem is PhoneActivitiesData.Header) {
            oldItem.dayOfWeek == newItem.dayOfWeek &&
                oldItem.emptySectionStringRes == newItem.emptySectionStringRes
        } else if (oldItem is PhoneActivitiesData.Item && newItem is PhoneActivitiesData.Item) {
            oldItem.timeStamp == newItem.timeStamp &&
                oldItem.title == newItem.title &&
                oldItem.duration == newItem.duration &&
                oldItem.imageUrl == newItem.imageUrl &&
                oldItem.isMissed == newItem.isMissed
        } else {
            false
        }
    }
}
