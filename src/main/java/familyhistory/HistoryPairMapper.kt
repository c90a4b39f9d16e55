/*
 * Combines the grouped history entries and day-selector data with the member list and current
 * profile from the captured triple into a Quadruple, dropping the account; since the triple is
 * fixed at construction, each instance only reflects the triple it was built with.
 */
package familyhistory

import app.device.Quadruple
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class HistoryPairMapper(private val triple: Triple<Account,List<Profile>, Profile>) : Function<Pair<Map<String, List<HistoryItemEntry>>, DaySelectorData>, Quadruple<List<Profile>, Profile, Map<String, List<HistoryItemEntry>>, DaySelectorData>> {
    override fun apply(pairHistory: Pair<Map<String, List<HistoryItemEntry>>, DaySelectorData>): Quadruple<List<Profile>, Profile, Map<String, List<HistoryItemEntry>>, DaySelectorData> {
        return Quadruple(triple.second, triple.third, pairHistory.first, pairHistory.second)
    }

}
