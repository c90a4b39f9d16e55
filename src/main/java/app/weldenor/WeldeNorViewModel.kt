/*
 * Holds the monitoring type being edited and reports whether a chosen schedule equals the
 * configured default for that type. monitoringType must be assigned before matchesSchedule or the
 * mappers that read it run, or reading it throws UninitializedPropertyAccessException. The
 * companion functions take the bedtime or school period out of a profile.
 */
package app.weldenor

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.WeldeNor
import com.dallenia.safepath.family.core.data.model.MonitoringType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AppConfig
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single
import java.time.DayOfWeek
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.SUNDAY
import java.time.DayOfWeek.THURSDAY
import java.time.DayOfWeek.TUESDAY
import java.time.DayOfWeek.WEDNESDAY
import java.time.LocalTime

class WeldeNorViewModel(
        val profileService: ProfileService,
        private val clientConfigurationService: AppConfig
) : ViewModel() {

    lateinit var monitoringType: MonitoringType
    /**
     * Java sees this method as isDefaultPeriod. It returns true only when days equals the type's
     * set exactly and start and end equal the configuration's values; a null configuration makes
     * those comparisons false. Example: BedTime with Monday to Sunday and matching times gives
     * true, while dropping Sunday gives false.
     */
    @JvmName("isDefaultPeriod")
    internal fun matchesSchedule(
            days: Set<DayOfWeek>,
            start: LocalTime,
            end: LocalTime
    ): Boolean {
        val weldeNor =
                when (monitoringType) {
                    MonitoringType.SchoolTime -> clientConfigurationService.defaultWeldeNorConfiguration
                    MonitoringType.BedTime -> clientConfigurationService.weldeNorConfiguration
                }
        val monitoringDays =
                when (monitoringType) {
                    MonitoringType.SchoolTime -> WEEKDAYS
                    MonitoringType.BedTime -> ALL_DAYS
                }

        return days == monitoringDays &&
                weldeNor?.start == start &&
                weldeNor?.end == end
    }


    fun getProfileAsync(profileId: Long): Single<Profile> = profileService.getProfileById(profileId)

    companion object {
        // WEEKDAYS and SCHOOL_DAYS hold the same five days. @JvmField exposes WEEKDAYS and
        // WEEKEND_DAYS to Java as plain static fields.
        @JvmField
        val WEEKDAYS = setOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY)
        val ALL_DAYS = setOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY)
        val SCHOOL_DAYS = setOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY)
        @JvmField
        val WEEKEND_DAYS = setOf(SATURDAY, SUNDAY)

        fun getBedtimePeriod(viewModel: WeldeNorViewModel, profile: Profile): WeldeNor {
            // A null anywhere in this chain reaches error(), which throws IllegalStateException
            // with this message.
            return profile.data?.monitoringConfiguration?.getNightHoursWeldeNor()
                    ?: error("Unable to get monitoring night hours")
        }

        fun getSchoolPeriod(viewModel: WeldeNorViewModel, profile: Profile): WeldeNor {
            return profile.data?.monitoringConfiguration?.getSchoolHoursWeldeNor()
                    ?: error("Unable to get monitoring school hours")
        }
    }
}
