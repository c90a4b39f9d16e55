/*
 * Orders history entries by their event type in that type's natural ordering, with nulls placed
 * first.
 */
package familyhistory

import com.dallenia.safepath.family.core.data.model.HistoryItemEntry

class EventTypeComparator: Comparator<HistoryItemEntry> {
    override fun compare(entry: HistoryItemEntry, entry1: HistoryItemEntry): Int {
        return compareValues(entry.event.type, entry1.event.type)
    }
}
