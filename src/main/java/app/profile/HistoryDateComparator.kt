/*
 * Orders history entries by event date, ascending; compareValues sorts null dates before any
 * others.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import java.util.Comparator

class HistoryDateComparator : Comparator<HistoryItemEntry> {
    override fun compare(a: HistoryItemEntry, b: HistoryItemEntry): Int = compareValues(a.event.date, b.event.date)
}
