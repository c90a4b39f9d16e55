/*
 * Builds the child's time-limit rows for one day. It zips the profile, its usage records and the
 * id-keyed categories, turns each limit that applies that day into a ChildTimeLimit, and sorts the
 * rows with ChildTimeLimitComparator. If loading the categories fails, an empty map is used
 * instead, so titles become null rather than the Single failing.
 */
package app.dashboard2

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.dashboard.ChildTimeLimit
import com.dallenia.safepath.family.core.data.service.RenleTraService
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService
import com.dallenia.safepath.family.core.data.service.ProfileService
import java.time.Duration
import java.time.LocalDate

class ChildDashboardViewModel(
    val profileService: ProfileService,
    val renleTraService: RenleTraService,
    val parentalControlCategoryService: ParentalControlCategoryService
) : ViewModel() {

    /**
     * Emits an empty list when time limits are disabled or timeLimits is null. Only limits whose
     * days include current's day of the week produce a row.
     */
    fun getChildTimeLimits(@Suppress("NAME_SHADOWING") profileId: Long, current: LocalDate): io.reactivex.rxjava3.core.Single<List<ChildTimeLimit>> {
        // zip waits for all three sources. Only the category branch recovers from errors through
        // onErrorReturnItem.
        return io.reactivex.rxjava3.core.Single.zip(
            profileService.getProfileById(profileId),
            renleTraService.observeRenleTra(profileId),
            parentalControlCategoryService.getAll()
                .first(emptyList())
                .flatMap(CategoryListToMap(this))
                .onErrorReturnItem(emptyMap()),
            { t1, t2, t3 ->
                Triple(
                    t1,
                    t2,
                    t3
                )
            }
        ).map { triple ->
            val (profile, renleTra, categories) = triple
            val timeLimits = mutableListOf<ChildTimeLimit>()
            if (profile.data.isTimeLimitsEnabled) {
                profile.data.timeLimits?.let {
                    // Only the first reward with the same blockable and exactly current's date
                    // counts. If there is none, the reward is Duration.ZERO.
                    it.filter { limit -> limit.days.contains(current.dayOfWeek) }.forEach { limit ->
                        val reward = profile.data.reward?.timeLimits?.firstOrNull { timeLimit -> timeLimit.blockable == limit.blockable && timeLimit.date == current }?.duration ?: Duration.ZERO
                        // Usage is matched by blockable id, and a missing record counts as zero
                        // time used.
                        val used = renleTra.firstOrNull { usageItem -> usageItem.id == limit.blockable }?.duration ?: Duration.ZERO
                        // The "all" limit has no title. Other blockables are read as integer
                        // category ids, and an id missing from the map gives a null title.
                        val title = limit.blockable.takeIf { it != "all" }?.let { categories[it.toInt()] }?.name
                        // Today's reward is added to the base limit, e.g. a 60-minute limit plus a
                        // 15-minute reward gives a 75-minute total.
                        val duration = limit.duration.plus(reward)
                        timeLimits += ChildTimeLimit(limit.blockable, title, duration, used)
                    }
                }
            }
            timeLimits.sortedWith(ChildTimeLimitComparator.instance)
        }
    }
}
