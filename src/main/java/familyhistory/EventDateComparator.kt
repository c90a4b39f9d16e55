/*
 * Orders history entries by their event date, earliest first, with null dates placed before all
 * others.
 */
package familyhistory

import com.dallenia.safepath.family.core.data.model.HistoryItemEntry

class EventDateComparator: Comparator<HistoryItemEntry> {
    override fun compare(entry: HistoryItemEntry, entry1: HistoryItemEntry): Int {
        return compareValues(entry.event.date, entry1.event.date)
    }
}
