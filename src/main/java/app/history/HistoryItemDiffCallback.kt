/*
 * Lets a list differ compare history entries; both checks use equals, so whether two entries are
 * the same item and whether their contents match are judged the same way.
 */
package app.history

import androidx.recyclerview.widget.DiffUtil
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry

class HistoryItemDiffCallback : DiffUtil.ItemCallback<HistoryItemEntry>() {
    override fun areItemsTheSame(oldItem: HistoryItemEntry, newItem: HistoryItemEntry): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areContentsTheSame(oldItem: HistoryItemEntry, newItem: HistoryItemEntry): Boolean {
        return oldItem.equals(newItem)
    }
}
