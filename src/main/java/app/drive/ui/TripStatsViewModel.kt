/*
 * Holds the services used for trip statistics plus two pure helpers: countEvents sums one event
 * type's counts across a list of DriveStatistic, and startOfDay truncates a Date to midnight. The
 * public statsCache and tripList are mutable and shared with callers; nothing in this class reads
 * or fills them.
 */
package app.drive.ui

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import com.dallenia.safepath.family.core.data.service.DriveService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2 as FamilyEventRepository
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import geocoding.Geocoder2
import app.ui.clicks.AllTripsData
import java.util.Calendar
import java.util.Date

class TripStatsViewModel(
        val driveService: DriveService,
        val profileService: ProfileService,
        val familyEventService: FamilyEventRepository,
        val schedulerProvider: SchedulerProvider,
        val geofenceService: GeofenceService,
        val geocoding: Geocoder2
) : ViewModel() {
    
    /**
     * LinkedHashMap keeps its Date keys in insertion order when iterated.
     */
    val statsCache = LinkedHashMap<Date, Boolean>()
    val tripList = ArrayList<AllTripsData>()

    /**
     * Counts the total number of occurrences of TripEventType tripEventType in input List<DriveStatistic>
     */
    fun countEvents(stats: List<DriveStatistic>, tripEventType: TripEventType): Int {
        // Need to sum up values for TripEventType over all DriveStatistics
        val total = stats.fold(0.toLong()) { acc, driveStatistic -> acc + (driveStatistic.events[tripEventType] ?: 0L) }

        // The fold sums in Long and counts a missing entry as 0, so an empty list gives 0; toInt
        // keeps only the low 32 bits if the total exceeds Int range.
        return total.toInt()
    }

    /**
     * Returns the input Date truncated to the beginning of the day
     */
    fun startOfDay(date: Date): Date =
        Calendar.getInstance()
            .apply {
                // Works in the default time zone from Calendar.getInstance(), so for example
                // 14:35:12.250 local time becomes 00:00:00.000 of the same local day.
                time = date
                set(Calendar.MILLISECOND, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.HOUR_OF_DAY, 0)
            }
            .time
    
    companion object {
        /**
         * Trip notification types
         */
        val tripNotificationTypes: List<NotificationType> = listOf(NotificationType.Trip)
    }
}
