package app.detail.actions

import app.device.Constants
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class TripProfileResolver(private val schedulerProvider: SchedulerProvider,
                          private val geofenceService: GeofenceService,
                          private val familyEventService: FamilyEventRepository2,
                          private val profileService: ProfileService,
                          private val deviceService: DeviceService) {

    fun resolveProfileId(profileId: Long, trip: FamilyEvent<Trip>): Long {
        val invalidId = Constants.INVALID_ID
        // An id equal to INVALID_ID is replaced by the profile of the trip's device; an unknown
        // device or one with no profile returns the invalid id. The null check means a null
        // INVALID_ID never matches, and the id is returned as given.
        return if (invalidId != null && profileId == invalidId) {
            deviceService.get(trip.udid)?.profile ?: invalidId
        } else profileId
    }
}
