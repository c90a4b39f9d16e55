/*
 * Turns one list of family events into two results: history entries grouped by string key, built
 * with the alert types, the "All" key, every member's profile id and the current profile id; and
 * day-selector data for the given date.
 */
package familyhistory

import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class FamilyEventsMapper(private val repository: HistoryRepository, private val memberList: List<Profile>, private val currentProfileId: Long, private val date: Date?) : Function<List<FamilyEvent<*>>, Pair<Map<String, List<HistoryItemEntry>>, DaySelectorData>> {

    override fun apply(familyEvents: List<FamilyEvent<*>>): Pair<Map<String, List<HistoryItemEntry>>, DaySelectorData> {
        val entries = repository.historyFeed.buildHistoryEntries(familyEvents, HistoryRepository.alertTypes, "All", memberList.map { it.id }.toSet(), currentProfileId)
        // The same event list feeds both builders, and a null date is passed through unchanged.
        val data = repository.historyFeed.buildDaySelector(familyEvents, date, true)

        return Pair(entries, data)
    }
}
