package app.detail.actions

import app.device.Constants
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class TripProfileResolver(val schedulerProvider: SchedulerProvider,
                          private val geofenceService: GeofenceService,
                          val familyEventService: FamilyEventRepository2,
                          private val profileService: ProfileService,
                          private val deviceService: DeviceService) {

    /** Stored profiles by id (the trip screen names the trip's occupant with it). */
    @JvmField
    val profileLookup = ProfileLookup()

    inner class ProfileLookup {
        /** The stored profile with this id; null when there is none. */
        fun findProfile(id: Long): com.dallenia.safepath.family.core.data.model.Profile? =
            profileService.getProfileByIdSync(id)
    }

    fun resolveProfileId(profileId: Long, trip: FamilyEvent<Trip>): Long {
        val invalidId = Constants.INVALID_ID
        // An id equal to INVALID_ID is replaced by the profile of the trip's device; an unknown
        // device or one with no profile returns the invalid id. The null check means a null
        // INVALID_ID never matches, and the id is returned as given.
        return if (invalidId != null && profileId == invalidId) {
            deviceService.get(trip.udid)?.profile ?: invalidId
        } else profileId
    }

    /** The same as [resolveProfileId]: the profile the trip belongs to. */
    fun getProfileId(profileId: Long, trip: FamilyEvent<Trip>): Long = resolveProfileId(profileId, trip)

    /** The trip event with this id, loaded on the io scheduler and delivered on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun getTripFamilyEvent(eventId: Long): io.reactivex.rxjava3.core.Single<FamilyEvent<Trip>> =
        familyEventService.getEvent(eventId)
            .map { it as FamilyEvent<Trip> }
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())

    /**
     * A modifiable copy of the trip's events (the screen adds the start and end events to it)
     * together with the family's safe zones, which name those two events' places.
     */
    fun getTripEventsWithGeofences(events: List<TripEvent>?): io.reactivex.rxjava3.core.Single<Pair<MutableList<TripEvent>, List<Geofence>>> =
        geofenceService.observeGeofences()
            .map { geofences -> Pair(events.orEmpty().toMutableList(), geofences) }
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())

    /**
     * The driving role of a trip can be changed by the person who made it (the signed-in user's
     * own profile) and by an admin.
     */
    fun isViewDriveAllowed(profileId: Long, trip: FamilyEvent<Trip>): Boolean {
        val own = profileService.get() ?: return false
        return own.type == ProfileType.Admin || own.id == resolveProfileId(profileId, trip)
    }
}
