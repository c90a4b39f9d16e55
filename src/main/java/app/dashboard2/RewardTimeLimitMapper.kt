/*
 * Lists the non-zero reward time grants for one date, each labelled with its category name looked
 * up in the id-keyed map.
 */
package app.dashboard2

import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.model.dashboard.RewardTimeLimitItem
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import java.time.LocalDate

class RewardTimeLimitMapper(
    private val profileData: ProfileData,
    private val date: LocalDate
) : io.reactivex.rxjava3.functions.Function<Map<Int, ParentalControlCategory>, List<RewardTimeLimitItem>> {
    /**
     * With no rewards the result is an empty list. Otherwise rewards are filtered to the date and
     * a non-zero duration. A null duration fails that filter, so the !! never sees null. Names for
     * "all" or an unknown category become an empty string, and any remaining items are copied into
     * an ArrayList.
     */
    override fun apply(categories: Map<Int, ParentalControlCategory>): List<RewardTimeLimitItem> =
        if (profileData.reward?.timeLimits.isNullOrEmpty()) emptyList()
        else profileData.reward.timeLimits
            // Rewards are walked in reverse order
            .asReversed()
            .filter { it.date == date && it.duration?.isZero == false }
            .map { RewardTimeLimitItem(it.duration!!, it.blockable.takeIf { it != "all" }?.let { categories[it.toInt()] }?.name ?: "") }
            .toList()
            .let { if (it.isEmpty()) emptyList() else arrayListOf<RewardTimeLimitItem>().apply { addAll(it) } }
}
