/*
 * Holds the services the time limit screens use and edits a profile's time limit list in place on
 * its ProfileData. An entry is identified by its blockable together with the days that
 * getProfileWeekDays returns for weekdays or for the weekend. setTimeLimit adds, updates or
 * removes that entry, and the find methods look it up. Nothing here saves the profile;
 * ProfileSaveMapper sends it afterwards.
 */
package parentalcontrol.timelimit

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import app.predicates.LambdaPredicate
import com.bumptech.glide.getProfileWeekDays
import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService
import com.dallenia.safepath.family.core.data.service.ProfileService
import java.time.DayOfWeek
import java.time.Duration
import java.util.ArrayList

class TimeLimitViewModel(
    @JvmField
    val profileService: ProfileService,
    val settingsService: ParentalControlCategoryService?,
    val clientConfigurationService: AppSettings,
    val schedulerProvider: SchedulerProvider
) : ViewModel() {

    fun findTimeLimit(
        blockable: String?,
        data: ProfileData,
        isWeekend: Boolean
    ): ProfileTimeLimit? {
        // Matches by list equality, so the stored days must be in the same order as getProfileWeekDays returns
        // them.
        val days = getProfileWeekDays(data, isWeekend)
        // Returns the first match, or null when there is none or when timeLimits itself is null.
        return data.timeLimits?.firstOrNull { timeLimit ->
            timeLimit.blockable == blockable && days == timeLimit.days
        }
    }

    fun setTimeLimit(
        data: ProfileData?,
        blockable: String,
        duration: Duration?,
        isWeekend: Boolean
    ) {
        // An empty blockable or missing data changes nothing, not even isTimeLimitsEnabled.
        if (blockable.isEmpty() || data == null) {
            return
        }
        // Time limits are switched on even when this call ends up removing an entry.
        data.isTimeLimitsEnabled = true
        val days = getProfileWeekDays(data, isWeekend)
        // A null duration throws here. A zero duration removes every entry whose days list equals
        // the computed one in the same order, and leaves a null list untouched.
        if (duration!!.isZero) {
            data.timeLimits?.removeIf(LambdaPredicate(DaysMatcher(blockable, days), 5))
            return
        }
        // An existing list is edited in place; a null list is replaced by a new one that is
        // assigned back at the end.
        val timeLimit = if (data.timeLimits == null) ArrayList<ProfileTimeLimit>() else data.timeLimits

        // This match ignores order: equal size plus containsAll, so [MON, TUE] matches [TUE, MON].
        // If either days list is null there is no match, and a new entry is added.
        val existingTimeLimit = timeLimit.firstOrNull { timeLimit2 ->
            timeLimit2.blockable == blockable &&
                days != null && timeLimit2.days != null &&
                (days.size == timeLimit2.days.size && days.containsAll(timeLimit2.days))
        }

        if (existingTimeLimit != null) {
            existingTimeLimit.duration = duration
        } else {
            val newTimeLimit = ProfileTimeLimit()
            newTimeLimit.blockable = blockable
            newTimeLimit.duration = duration
            newTimeLimit.days = days
            timeLimit.add(newTimeLimit)
        }

        data.timeLimits = timeLimit
    }

    fun findWeekdayTimeLimit(
        blockable: String?,
        data: ProfileData
    ): ProfileTimeLimit? {
        return findTimeLimit(blockable, data, false)
    }

    fun findWeekendTimeLimit(
        blockable: String?,
        data: ProfileData
    ): ProfileTimeLimit? {
        return findTimeLimit(blockable, data, true)
    }

    /**
     * Removal predicate: true when the blockable matches and the days lists are equal element by
     * element, in order.
     */
    class DaysMatcher(
        private val blockable: String,
        private val days: List<DayOfWeek>?
    ) : (ProfileTimeLimit) -> Boolean {

        override fun invoke(timeLimit: ProfileTimeLimit): Boolean {
            val timeLimit2 = timeLimit
            return timeLimit2.blockable == blockable && days == timeLimit2.days
        }
    }
}
