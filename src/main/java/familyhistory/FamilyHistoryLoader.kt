/*
 * Given the account, the member list and the current profile, builds a Single that fetches
 * notifications of the alert types. It turns the first emitted event list into grouped history
 * entries and day-selector data, then packs these with the members and the current profile into a
 * Quadruple. The RxJava operator classes are constructed directly rather than through the fluent
 * methods, and nothing is mapped until the returned SingleMap is subscribed.
 */
package familyhistory

import app.device.Quadruple
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import java.util.Date

class FamilyHistoryLoader(private val repository: HistoryRepository, private val date: Date?) : Function<Triple<Account, List<Profile>, Profile>,
        SingleMap<Pair<Map<String, List<HistoryItemEntry>>, DaySelectorData>, Quadruple<List<Profile>, Profile, Map<String, List<HistoryItemEntry>>, DaySelectorData>>> {
    override fun apply(triple: Triple<Account, List<Profile>, Profile>): SingleMap<Pair<Map<String, List<HistoryItemEntry>>, DaySelectorData>,
            Quadruple<List<Profile>, Profile, Map<String, List<HistoryItemEntry>>, DaySelectorData>> {
        val memberList = triple.second
        val currentProfileId = triple.third.id.toLong()
        val accountId = triple.first.uaid
        val notifications = repository.historyService.fetchNotifications(accountId, HistoryRepository.alertTypes)

        val mapper : FamilyEventsMapper = FamilyEventsMapper(repository, memberList, currentProfileId, date)
        // The cast treats the fetched stream as a Flowable of event lists; firstOrError keeps only
        // the first list and fails with NoSuchElementException if the stream completes without
        // emitting.
        val source : Single<Pair<Map<String, List<HistoryItemEntry>>, DaySelectorData>> = FlowableMap(notifications as io.reactivex.rxjava3.core.Flowable<List<com.dallenia.safepath.family.core.data.model.FamilyEvent<*>>>, mapper).firstOrError()
        val historyPairMapper : HistoryPairMapper = HistoryPairMapper(triple)
        return SingleMap(source, historyPairMapper)
    }
}
