package bedtime

import android.content.SharedPreferences
import com.bumptech.glide.getProfileWeekDays
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService
import subjects.EventSubject
import java.time.LocalDate
import java.time.LocalTime

/**
 * Holds the weekday and weekend bed-time drafts in SharedPreferences under fixed keys until
 * ProfilePatchedConsumer clears them after a successful patch.
 */
class BedTimeOffTimeStore(
    @JvmField
    val profileService: ProfileService,
    val pricePlanService: DevicePlanLimits,
    val gson: Gson,
    val sharedPreferences: SharedPreferences
) {

    val resultSubject: EventSubject<Boolean> = EventSubject()

    var weekdayDirty = false
    var weekendDirty = false
    var weekdayPending = false
    var weekendPending = false

    /**
     * Only the dirty flags count here; the pending flags do not affect the result.
     */
    fun hasPendingChanges() = weekdayDirty || weekendDirty

    /**
     * Both defaults run from 21:00 to 08:00, crossing midnight. Weekday starts enabled and weekend
     * disabled; the two also differ in the boolean passed to getProfileWeekDays.
     */
    fun createDefaultOffTime(
        profile: Profile,
        type: ProfileOffTimeType,
        ageGroup: ProfileAgeGroup?
    ): ProfileOffTime {
        val offTime = ProfileOffTime()
        offTime.start = LocalTime.of(21, 0)
        offTime.end = LocalTime.of(8, 0)
        offTime.type = type
        if (type === ProfileOffTimeType.BedTimeWeekday) {
            offTime.isEnabled = true
            offTime.days = getProfileWeekDays(profile.data, false)
        } else {
            offTime.isEnabled = false
            offTime.days = getProfileWeekDays(profile.data, true)
        }
        return offTime
    }

    /**
     * Returns null when the profile or its off-time list is absent, or when no entry has the type.
     */
    fun findOffTime(profileId: Long, type: ProfileOffTimeType): ProfileOffTime? {
        val f = profileService.getProfileByIdSync(profileId)
        var rv: ProfileOffTime? = null
        if (f != null) {
            f.data?.offTimes?.let { offTimes ->
                // Search from the end so the last entry of the given type is returned
                val iter = offTimes.listIterator(offTimes.size)
                while (iter.hasPrevious()) {
                    val offTime = iter.previous()
                    if (offTime.type === type) {
                        rv = offTime
                        break
                    }
                }
            }
        }
        return rv;
    }

    /**
     * Seeds both drafts from the saved off-times, or from defaults where none exist. If the
     * profile is missing, nothing is stored, but the dirty flags still reset.
     */
    fun initializeOffTimes(profileId: Long) {
        val oldWeeknightOffTime = findOffTime(profileId, ProfileOffTimeType.BedTimeWeekday)
        val oldWeekendOffTime = findOffTime(profileId, ProfileOffTimeType.BedTimeWeekend)
        val ageGroup =
            profileService.getProfileByIdSync(profileId)?.data?.ageGroup
        val profile = profileService.getProfileByIdSync(profileId)

        profile?.let {
            saveTempOffTime(oldWeeknightOffTime ?: createDefaultOffTime(it, ProfileOffTimeType.BedTimeWeekday, ageGroup))
            saveTempOffTime(oldWeekendOffTime ?: createDefaultOffTime(it, ProfileOffTimeType.BedTimeWeekend, ageGroup))
        }
        // Seeding is not a user edit, so the flags are cleared after the drafts are written.
        weekdayDirty = false
        weekendDirty = false
    }

    /**
     * Checks only the first extension, which must have a start time. It compares the full date.
     * A null or empty list gives false.
     */
    fun hasActiveExtensionToday(offTime: ProfileOffTime): Boolean {
        return offTime.extensions?.run {
            (this.isNotEmpty() && this[0].getDate() == LocalDate.now()
                    && this[0].getStart() != null)
        } ?: false
    }

    /** Switching this off time needs the user's confirmation while an extension is active today. */
    fun needsConfirmation(offTime: ProfileOffTime): Boolean = hasActiveExtensionToday(offTime)

    /** Keeps the edited off time as the draft (saveTempOffTime, the name the bed time switches use). */
    fun updateOffTime(offTime: ProfileOffTime) = saveTempOffTime(offTime)

    fun saveTempOffTime(offTime: ProfileOffTime) {
        // Every type other than BedTimeWeekday is stored under the weekend key.
        val key = if (offTime.type === ProfileOffTimeType.BedTimeWeekday)
            "PREFS_TEMP_WEEKDAY_PROFILE_OFF_TIME"
        else
            "PREFS_TEMP_WEEKEND_PROFILE_OFF_TIME"
        sharedPreferences.edit().putString(key, gson.toJson(offTime)).apply()
    }

    fun loadTempOffTime(type: ProfileOffTimeType): ProfileOffTime? {
        val key = if (type === ProfileOffTimeType.BedTimeWeekday)
            "PREFS_TEMP_WEEKDAY_PROFILE_OFF_TIME"
        else
            "PREFS_TEMP_WEEKEND_PROFILE_OFF_TIME"
        // A missing key yields null, and Gson returns null for null input, so an absent draft
        // loads as null.
        val json = sharedPreferences.getString(key, null)
        return gson.fromJson(json, ProfileOffTime::class.java)
    }
}
