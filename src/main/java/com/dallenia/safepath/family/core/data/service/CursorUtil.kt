package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import java.time.LocalDate

/**
 * Reads a child profile's reward settings: its off times and bedtimes (the enabled ones) and its
 * reward time limits. A missing list counts as empty.
 */
object CursorUtil {

    /** The enabled plain off times. */
    @JvmStatic
    fun getOffTimes(profileData: ProfileData): List<ProfileOffTime> =
        profileData.offTimes.orEmpty().filter { it.isEnabled && it.type == ProfileOffTimeType.OffTime }

    /** The enabled weekday and weekend bedtimes. */
    @JvmStatic
    fun getBedtimes(profileData: ProfileData): List<ProfileOffTime> =
        profileData.offTimes.orEmpty().filter {
            it.isEnabled && (it.type == ProfileOffTimeType.BedTimeWeekday || it.type == ProfileOffTimeType.BedTimeWeekend)
        }

    /**
     * True when a bedtime was already extended today: its first extension is dated today
     * (the same check the rewards screen makes for off times).
     */
    @JvmStatic
    fun isBedtimeActive(profileData: ProfileData): Boolean = getBedtimes(profileData).any { bedtime ->
        val extensions = bedtime.extensions
        !extensions.isNullOrEmpty() && extensions[0].date == LocalDate.now()
    }

    /** How many reward time limits the profile has; 0 without profile data or rewards. */
    @JvmStatic
    fun rewardCount(profile: Profile): Int = profile.data?.reward?.timeLimits?.size ?: 0
}
