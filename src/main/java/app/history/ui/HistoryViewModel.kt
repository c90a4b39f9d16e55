/*
 * Holds the services the history screen uses, turns a location into a readable place name and
 * lists the event types that the history tracks.
 */
package app.history.ui

import parentalcontrol.timelimit.AddressFormatter
import android.location.Location
import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.geofence.GeofenceUtils
import geocoding.Geocoder2
import app.common2.HistoryFeed

class HistoryViewModel(
    val profileService: ProfileService,
    val deviceService: DeviceService,
    val geofenceService: GeofenceService,
    val familyEventService: FamilyEventRepository2,
    val historyHelper: HistoryFeed,
    val geocoding: Geocoder2,
) : ViewModel() {
    /**
     * The first safe zone in list order that contains the location supplies its name, so a point
     * inside two zones takes the earlier zone's name. Only when no zone contains the location is
     * it reverse geocoded and formatted.
     */
    fun extractAddress(location: Location, cachedGeofences: List<Geofence>): String {
        val safeZoneInside = cachedGeofences.firstOrNull { safeZone ->
            GeofenceUtils.isInsideGeofence(location, safeZone)
        }
        return safeZoneInside?.name
            ?: AddressFormatter.getHumanReadableStringFromAddress(geocoding.getAddress(location.getLatitude(), location.getLongitude()))
    }

    /**
     * Callers must handle a null result, as HistoryDataConsumer does before it sets the header
     * name.
     */
    fun getProfile(profileId: Long): Profile? = profileService.getProfileByIdSync(profileId)

    companion object {
        // JvmField exposes the list to Java as a static field. EventGroupingMapper passes these
        // seven types to buildHistoryEntries.
        @JvmField
        val trackedEventTypes: List<NotificationType> = listOf(
            NotificationType.CheckInEvent,
            NotificationType.EmergencyCall,
            NotificationType.Sos,
            NotificationType.PlaceVisited,
            NotificationType.GeofenceEvent,
            NotificationType.Trip,
            NotificationType.Waypoint,
        )
    }
}
