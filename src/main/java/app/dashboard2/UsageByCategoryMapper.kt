/*
 * Picks up to four usage records for a profile and pairs each with its category (null for "all")
 * and its duration. Only records for "all" or a known category are kept, ordered by
 * RenleTraComparator.
 */
package app.dashboard2

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import java.time.Duration

@Suppress("SpellCheckingInspection")
class UsageByCategoryMapper(
    private val host: DashboardViewModel,
    private val profile: Profile
) : io.reactivex.rxjava3.functions.Function<Map<Int, ParentalControlCategory>, List<Pair<ParentalControlCategory?, Duration>>> {
    /**
     * Ids that are not "all" and not in the map are dropped before sorting. take(4) returns every
     * item when fewer than four remain.
     */
    override fun apply(categories: Map<Int, ParentalControlCategory>): List<Pair<ParentalControlCategory?, Duration>> = host.renleTraService
        .getRenleTra(profile.id)
        .filter { it.id == "all" || categories.containsKey(it.id.toInt()) }
        .sortedWith(RenleTraComparator(categories))
        .take(4)
        .map {
            if (it.id == "all") null to it.duration
            else categories[it.id.toInt()] to it.duration
        }
}
