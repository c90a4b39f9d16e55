/*
 * Turns devices into map markers. It builds one DeviceInfoBoxPresenter per device udid and caches
 * it in the inherited annotations map. For each cluster item it derives a MapDeviceType holding
 * tracking, battery, permission-tampering and collision flags. Profiles are loaded in
 * onBeforeRefreshAnnotations and read by getByObjectId, so a refresh must load them before any
 * item is mapped. Price-plan, permission and profile lookups block the calling thread while they
 * wait for their results.
 */
package app.map

import android.content.Context
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.LocationData
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.device.SchedulerProvider
import app.map2.MapProvider2
import app.location.LocationRepository
import geocoding.Geocoder2
import app.analytics.user.UploadListenerHub
import app.common2.DeviceLocationRules
import app.common2.LiveTrackingManager
import app.common2.DeviceStateManager
import app.common2.DevicePermissionHelper
import app.common2.DeviceSelector
import io.DeviceInfoBoxPresenter
import app.resources4.AppDimenIds
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MapDeviceMarkerProvider(
    context: Context,
    requestManager: RequestManager,
    schedulerProvider: SchedulerProvider,
    mapProvider: MapProvider2,
    clientConfigurationService: AppSettings,
    locationManager: LocationRepository,
    private val geocoding: Geocoder2,
    private val geofenceService: GeofenceService,
    private val pricePlanService: DevicePlanLimits,
    private val analytics: UploadListenerHub,
    private val deviceHelper: DeviceLocationRules,
    private val realTimeTrackingHelper: LiveTrackingManager,
    private val deviceViewHelper: DeviceStateManager,
    private val profileService: ProfileService,
    private val tamperedPermissionsHelper: DevicePermissionHelper,
    private val profileLocationDeviceHelper: DeviceSelector
) :
    AnnotationManager<Device, String, MapDeviceType>(
        context, requestManager, schedulerProvider, mapProvider, clientConfigurationService, locationManager
    ) {

    /**
     * Copied into a presenter only when that presenter is created, so changing it later leaves
     * existing annotations with the old value.
     */
    var realtimeEnabled: Boolean = false
    /**
     * Both this and ownProfile are filled by onBeforeRefreshAnnotations; reading either before
     * that call throws because they are lateinit.
     */
    private lateinit var profiles: List<Profile>
    private lateinit var ownProfile: Profile

    /**
     * Marker size in pixels, resolved once from the dimension resource when the provider is built.
     */
    val markerSize = context.resources.getDimensionPixelSize(AppDimenIds.type_device_marker_size)

    /**
     * Returns the cached annotation for the item's udid. A new one is created and cached only when
     * no annotation is cached yet and the device passes the distance check, has a location, and
     * has a plan with at least one of the geofence, voice or battery features; otherwise the
     * cached annotation or null is returned.
     */
    override fun createAnnotation(item: MapDeviceType?): DeviceInfoBoxPresenter? {
        Timber.d("buildAnnotation: $item")
        val id = item?.device?.udid
        // A null item or null udid skips the lookup and yields null.
        val deviceAnnotation: DeviceInfoBoxPresenter? = id?.let { annotations[it] } as DeviceInfoBoxPresenter?
        val device = item?.device
        if (device != null && deviceHelper.isNotFarEnough(device, false)) {
            // Devices whose price plan allows none of these features keep their current annotation
            if (pricePlanService.hasGeofenceFeature(device.type).blockingGet()
                || pricePlanService.hasVoiceFeature(device.type).blockingGet()
                || pricePlanService.hasBatteryFeature(device.type).blockingGet()
            ) {
                // The cast throws if data is neither null nor LocationData; a device without a
                // location gets no new annotation.
                if ((device.data as LocationData?)?.location != null) {
                    if (deviceAnnotation == null) {
                        val annotation = createNewAnnotation(device)
                        val deviceUdid = device.udid
                        // An entry may have appeared since the lookup above; replace then
                        // overwrites it, so the map holds the annotation returned here.
                        val previousAnnotation = annotations.putIfAbsent(deviceUdid, annotation)
                        if (previousAnnotation != null) {
                            annotations.replace(deviceUdid, annotation)
                        }
                        Timber.i("device added to map: %s", device.udid)
                        return annotation
                    }
                }
            }
        }
        return deviceAnnotation
    }

    private fun createNewAnnotation(device: Device): DeviceInfoBoxPresenter {
        // The count returned for the device type is read as seconds and passed on in milliseconds,
        // for example 30 becomes 30000.
        val interval = TimeUnit.SECONDS.toMillis(
            userService.getDeviceCount(device.type).toLong()
        ).toInt()

        return DeviceInfoBoxPresenter(
            context,
            requestManager,
            mapFactory,
            map,
            realTimeTrackingHelper,
            geocoding,
            geofenceService,
            pricePlanService,
            analytics,
            deviceViewHelper,
            deviceHelper,
            markerSize,
            realtimeEnabled,
            interval
        )
    }

    /**
     * Maps the cluster item at index i to its marker state. Returns null when no cluster item
     * carries a profile id, no loaded profile has that id, or the matched profile has no type.
     */
    override fun getByObjectId(i: Int, clusterId: Int, clusterItems: List<Device>): MapDeviceType? =
        with(clusterItems[i]) {
            // Takes the profile id of the first cluster item that has one, so every item in the
            // cluster is judged against that profile rather than its own.
            val isEldestDevice = clusterItems
                .firstOrNull { it.profile != null }
                ?.let { it.profile }
            val currentProfile = profiles.firstOrNull { it.id == isEldestDevice }
            // True only when the device that selectDevice picks for the whole cluster has this
            // item's non-null udid.
            val isDefaultDevice =
                udid != null && profileLocationDeviceHelper.selectDevice(clusterItems)?.udid == udid

            currentProfile?.type?.let { type ->
                val canRequestRealtimeTracking = realTimeTrackingHelper.isContinuousTrackingAllowed(this)
                val isBatteryLevelBelowThreshold = realTimeTrackingHelper.isBatteryLow(this)
                val stoppedSendingLocationUpdates = realTimeTrackingHelper.updateTrackingState(context, this)
                val hasLocationObservers = realTimeTrackingHelper.hasLocationObservers(this)
                val isLocationValid = realTimeTrackingHelper.isLocationStale(this)
                val ownProfileType = ownProfile.type

                // Set when rejectNotOwnChildFamilyDevice holds. It is also set when an Admin or
                // Viewer with access sees a smartphone whose alarm and reminder permissions are
                // tampered and whose tampering notices are not both dismissed.
                val shouldShowWarningBadge = deviceHelper.rejectNotOwnChildFamilyDevice(this, type) ||
                        (hasAccess(
                            this,
                            type,
                            ownProfile,
                            listOf(ProfileType.Admin, ProfileType.Viewer)
                        ) && tamperedPermissionsHelper.hasActiveAlarmAndRemindersTampering(this) &&
                                hasMissingLocationPermissions(udid) &&
                                this.type == DeviceType.SmartPhone)

                // Uses the same access test as the badge but also lets Child profiles through. It
                // relies on the general tampered-permission check instead of alarm tampering and
                // has no device-type limit.
                val hasMissingLocationPermission = hasAccess(
                    this,
                    type,
                    ownProfile,
                    listOf(ProfileType.Admin, ProfileType.Child, ProfileType.Viewer)
                ) && tamperedPermissionsHelper.hasTamperedPermissions(this).blockingGet() &&
                        hasMissingLocationPermissions(udid)


                // Needs isDefault and a collision reported for the profile's data; a profile
                // without data counts as no collision.
                val hasDeviceCollision = isDefault && (currentProfile?.data?.let { profileData ->
                    realTimeTrackingHelper.hasCollision(profileData)
                } ?: false)

                MapDeviceType(
                    device = this,
                    canRequestRealtimeTracking = canRequestRealtimeTracking,
                    isBatteryLevelBellowThreshold = isBatteryLevelBelowThreshold,
                    stoppedSendingLocationUpdates = stoppedSendingLocationUpdates,
                    hasLocationObservers = hasLocationObservers,
                    isLocationValid = isLocationValid,
                    ownProfileType = ownProfileType,
                    shouldShowWarningBadge = shouldShowWarningBadge,
                    hasMissingLocationPermission = hasMissingLocationPermission,
                    hasCollision = hasDeviceCollision,
                    isLocationDevice = isDefaultDevice,
                )
            }
        }

    /**
     * Runs before a refresh maps items and blocks until all profiles and the own profile are
     * loaded for getByObjectId.
     */
    override fun onBeforeRefreshAnnotations(items: List<Device>) {
        profiles = profileService.allAsync.blockingGet()
        ownProfile = profileService.async.blockingGet()
    }

    private fun hasAccess(
        device: Device,
        deviceType: ProfileType,
        profile: Profile,
        profileTypes: List<ProfileType>
    ): Boolean {
        // && binds tighter than ||, so access holds when an Admin looks at a child-profile device,
        // or when the own profile type is listed and the device belongs to the own profile.
        // Example: a Viewer gets access to a device carrying its own profile id but not to another
        // child's device.
        return profile.type == ProfileType.Admin && deviceType == ProfileType.Child ||
                profileTypes.contains(profile.type) && profile.id == device.profile
    }

    /**
     * True unless both the tampering notice and the alarms-and-reminders notice are dismissed for
     * this udid.
     */
    private fun hasMissingLocationPermissions(udid: String): Boolean =
        !tamperedPermissionsHelper.isDismissTampered(udid) || !tamperedPermissionsHelper.isAlarmsRemindersDismissed(
            udid
        )

}
