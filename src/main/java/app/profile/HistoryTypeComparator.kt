/*
 * Orders history entries by event type, ascending, via compareValues, with null types sorted
 * first.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import java.util.Comparator

class HistoryTypeComparator : Comparator<HistoryItemEntry> {
    override fun compare(a: HistoryItemEntry, b: HistoryItemEntry): Int = compareValues(a.event.type, b.event.type)
}
