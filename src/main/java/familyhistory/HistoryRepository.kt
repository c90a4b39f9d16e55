/*
 * Bundles the services a history screen needs and filters grouped history entries down to one
 * selected day. Entries arrive as a map from key to list: "All" holds the combined feed, and other
 * keys are matched against device udids. The default profile, identified by reference, reads only
 * "All", while any other profile merges the lists whose key matches one of the given devices. The
 * companion's alert types are the notification filter used when fetching and building entries in
 * this package.
 */
package familyhistory

import app.common2.HistoryFeed
import app.common2.MarkerIconLoader
import app.datetime.DateTimeUtils
import app.device.Constants
import app.device.SchedulerProvider
import app.family.ui.HistoryFilterAdapter
import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2
import com.dallenia.safepath.family.core.data.service.ProfileService

class HistoryRepository(
        val historyService: FamilyEventRepository2,
        @JvmField
        val deviceService: DeviceService,
        val pricePlanService: DevicePlanLimits,
        @JvmField
        val schedulerProvider: SchedulerProvider,
        val historyFeed: HistoryFeed,
        @JvmField
        val profileService: ProfileService,
        @JvmField
        val accountService: AccountService2,
        val markerIconLoader: MarkerIconLoader
) {

    /**
     * Placeholder profile with the invalid id; filterByDay checks it with ===, so an equal but
     * separate Profile object takes the per-device path.
     */
    @JvmField var defaultProfile = Profile().apply { id = Constants.INVALID_ID }

    /*
     * Device summary events filter
     */
    fun filterByDay(
            entries: Map<String, List<HistoryItemEntry>>?, profile: Profile?, devices: List<HistoryFilterAdapter.HistoryFilterDeviceItem>, selection: DaySelectorDay?
    ): List<HistoryItemEntry> {
        // Any missing input yields an empty list rather than an error.
        if (selection == null || profile == null || entries == null) {
            return emptyList()
        }

        val combined = mutableListOf<HistoryItemEntry>()

        // The default profile takes the combined "All" entries
        if (profile === defaultProfile) {
            entries["All"]?.filter {
                // Example: entries at 09:00 and 23:59 on the selected day both pass, while an
                // entry with no date is dropped because the safe call yields null, not true.
                it.event.date?.isSameDay(selection.date) == true
            }?.let {
                combined.addAll(it)
            }
            return combined
        } else {
            // Keys that match no device udid are skipped, so entries for unlisted devices never
            // appear; lists are concatenated in key iteration order and not re-sorted.
            entries.keys.forEach {
                if (devices.any { device -> device.udid == it }) {
                    entries[it]?.filter {
                        it.event.date?.isSameDay(selection.date) == true
                    }?.let { combined.addAll(it) }
                }
            }
        }
        return combined.toList()
    }

    companion object {
        /**
         * Thirteen notification types, used by FamilyHistoryLoader when fetching and by
         * FamilyEventsMapper when building entries.
         */
        val alertTypes = listOf(
                NotificationType.BatteryStateChanged,
                NotificationType.BatteryLevelLow,
                NotificationType.CheckInEvent,
                NotificationType.LightSensorStateChanged,
                NotificationType.EmergencyCall,
                NotificationType.Sos,
                NotificationType.PlaceVisited,
                NotificationType.GeofenceEvent,
                NotificationType.SosClear,
                NotificationType.Trip,
                NotificationType.CollisionEvent,
                NotificationType.Waypoint,
                NotificationType.ScheduledAlert
        )
    }
}

/** True when both dates fall on the same calendar day in the device's time zone. */
private fun java.util.Date.isSameDay(other: java.util.Date?): Boolean = DateTimeUtils.isSameDay(this, other)
