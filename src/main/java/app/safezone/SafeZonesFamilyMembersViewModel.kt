/*
 * View model that exposes Rx sources built from the account, device, profile and geofence
 * services. getProfilesWithDevices zips the visible profiles, keyed by id, with the default
 * devices from the first device emission, and pairs each device with its owner profile.
 * isGeofenceLimitReached compares one snapshot of the safe zones with the price plan's maximum.
 * Nothing subscribes here: callers subscribe to the returned sources and use the exposed
 * schedulers and helpers.
 */
package app.safezone

import androidx.compose.ui.platform.RxHelpers
import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.common2.DeviceLocationRules
import com.dallenia.maps.mapbox.MapProvider
import provider.ResourceProvider
import app.device.SchedulerProvider
import java.util.Comparator

/**
 * resourceProvider is typed as a geofence evaluator and may be null. deviceHelper is public
 * because ProfilesWithDefaultDeviceSorter reads it through the view model.
 */
class SafeZonesFamilyMembersViewModel(
    private val accountService: AccountService2,
    private val deviceService: DeviceService,
    private val profileService: ProfileService,
    private val geofenceService: GeofenceService,
    val deviceHelper: DeviceLocationRules,
    private val schedulerProvider: SchedulerProvider,
    val mapProvider: MapProvider,
    val resourceProvider: app.geofencing.GeofenceEvaluator?
) : ViewModel() {

    /** The scheduler provider, for the screens that subscribe to these sources themselves. */
    @JvmField
    val schedulers: SchedulerProvider = schedulerProvider

    /** Syncs the devices; the screens stop their refresh indicator on the DEVICES_REFRESHED event. */
    fun refresh(): io.reactivex.rxjava3.core.Completable = deviceService.syncDevices()

    /** One snapshot of the account's safe zones. */
    fun getSafeZones(): io.reactivex.rxjava3.core.Single<List<com.dallenia.safepath.family.core.data.model.Geofence>> =
            geofenceService.observeGeofences()

    /** True when the account's safe zones already fill the maximum of its current price plan. */
    fun isGeofenceLimitReached(): io.reactivex.rxjava3.core.Single<Boolean> =
            io.reactivex.rxjava3.core.Single.zip(
                getSafeZones(),
                accountService.get().firstOrError().map(MaxGeofencesRule.MAX_GEOFENCES_RULE)
            ) { zones, max -> zones.size >= max }

    /**
     * Maps the profile from getProfile() to its id, then applies the scheduler provider.
     */
    fun getProfileIdsWithTimeLimit(): io.reactivex.rxjava3.core.Single<Long> =
            RxHelpers.e(profileService.getCurrentProfile().map(ProfileIdMapper), schedulerProvider)

    /**
     * Builds the profile-device pairs from one value of each input, so the result does not follow
     * later profile or device changes.
     */
    fun getProfilesWithDevices(): io.reactivex.rxjava3.core.Single<List<ProfileWithDevices>> {
        // Hidden profiles are dropped here and the rest are keyed by id, so the combiner can look
        // up a device's owner directly.
        val profilesMapSingle = io.reactivex.rxjava3.internal.operators.single.SingleMap(profileService.getProfileList(), VisibleProfilesByIdMapper)

        // Only the first device emission is used. If that source completes without one,
        // firstOrError fails the zipped Single with NoSuchElementException.
        val defaultUserDevicesSingle = io.reactivex.rxjava3.internal.operators.single.SingleMap(deviceService.observeDevices().firstOrError(), DefaultDeviceFilter.DEFAULT_DEVICE_FILTER)

        // The zip emits once both sides succeed and fails if either side fails. Example: visible
        // profiles {1: Ann} and default devices [d1 owned by 1, d2 owned by 7] give [(Ann, [d1])];
        // d2 is dropped because profile 7 is absent or hidden.
        return io.reactivex.rxjava3.core.Single.zip(profilesMapSingle, defaultUserDevicesSingle, ProfilesWithDevicesCombiner)
    }

    companion object {
        /**
         * Orders profiles by name ignoring case, then breaks ties case-sensitively, so "Anna" and
         * "anna" always come out in the same order, "Anna" first.
         */
        @JvmField
        val PROFILE_COMPARATOR: Comparator<Profile> =
                Comparator.comparing(
                        Profile::getName,
                        String.CASE_INSENSITIVE_ORDER
                ).thenComparing(Profile::getName)
    }

    /**
     * Stateless mapper from a profile to its id, shared as one object.
     */
    object ProfileIdMapper : io.reactivex.rxjava3.functions.Function<Profile, Long> {
        override fun apply(t: Profile): Long = t.id
    }

    /**
     * Each device becomes its own pair with a one-element device list, so a profile with two
     * default devices appears twice in the result.
     */
    object ProfilesWithDevicesCombiner
        : io.reactivex.rxjava3.functions.BiFunction<Map<Long, Profile>, List<Device>, List<ProfileWithDevices>> {

        // getValue cannot throw here, because the filter keeps only devices whose owner id is a
        // key of the map.
        override fun apply(profilesMap: Map<Long, Profile>, devices: List<Device>): List<ProfileWithDevices> =
                devices.filter { profilesMap.containsKey(it.profile) }
                        .map { device ->
                            ProfileWithDevices(
                                    profilesMap.getValue(device.profile), listOf(device)
                            )
                        }
    }

}
