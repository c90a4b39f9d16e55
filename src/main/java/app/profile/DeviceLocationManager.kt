/*
 * Gathers device, profile, geofence and price-plan lookups behind one object for the profile
 * screens. canShowMap zips the profile's current device list with the viewer's own profile and the
 * target profile, then decides from the sharing flag, the roles and the plan. getDefaultDevice and
 * observeDevice pick a device through the DeviceSelector and fall back to a blank Device.
 * requestSingleLocation sends a one-shot locate command. The nested stateless classes serve as
 * RxJava operators, and two of them are shared through companion instances.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.command.LocateCommand
import com.dallenia.safepath.family.core.data.model.command.Notify
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.device.LocationSharingChecker
import app.ui.callbacks.ResultMapper
import app.common2.DeviceLocationRules
import app.common2.DeviceSelector
import app.common2.LiveTrackingManager

class DeviceLocationManager(val profileService: ProfileService,
                            val deviceService: DeviceService,
                            val geofenceService: GeofenceService,
                            val clientConfigurationService: AppSettings,
                            @JvmField val pricePlanService: DevicePlanLimits,
                            val deviceHelper: DeviceLocationRules,
                            val deviceFilter: LiveTrackingManager,
                            val deviceLocationUtils: LocationSharingChecker,
                            val defaultDeviceSelector: DeviceSelector) {
    /**
     * Used with onErrorResumeNext, it ignores the throwable and answers with a Single of a blank
     * Device, so subscribers get a value instead of an error.
     */
    class EmptyDeviceOnError : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<Device>> {
        override fun apply(error: Throwable): io.reactivex.rxjava3.core.Single<Device> {
            return io.reactivex.rxjava3.core.Single.just(Device())
        }

        companion object {
            val instance = EmptyDeviceOnError()
        }
    }

    fun canShowMap(profileId: Long): io.reactivex.rxjava3.core.Single<Boolean> {
        // zip emits once all three sources have a value. firstOrError takes only the current
        // device list and errors if the stream completes without one. Any error then reaches
        // onErrorReturn.
        return io.reactivex.rxjava3.core.Single.zip(deviceService.observeAllByProfile(profileId).firstOrError(),
                profileService.getOwnProfile(),
                profileService.getProfile(profileId),
                DevicesProfilesCombiner.instance)
                .map { triple ->
                    val devices = triple.first
                    val ownProfile = triple.second
                    val targetProfile = triple.third
                    // A null data does not block the map; only an explicit false for
                    // isShareLocationEnabled does. For example, null data, one device and an Admin
                    // viewing a non-Home profile go on to the plan checks.
                    val data: ProfileData? = targetProfile.data
                    // The map needs location sharing, at least one device, an admin or viewer
                    // looking at a non-home profile and a price plan allowing some kind of location.
                    if ((data != null && !data.isShareLocationEnabled) || devices.isEmpty()) {
                        false
                    } else if ((ownProfile.type == ProfileType.Admin || ownProfile.type == ProfileType.Viewer)
                            && targetProfile.type != ProfileType.Home) {
                        val planService = deviceLocationUtils.pricePlanService
                        // The three plan checks block with blockingGet on the zip's thread and
                        // stop at the first true. If periodic location is allowed, the continuous
                        // and single checks are never asked.
                        planService.allowsPeriodicLocationForDevices(devices).blockingGet()
                                || planService.allowsContinuousLocationForDevices(devices).blockingGet()
                                || planService.allowsSingleLocationForDevices(devices).blockingGet()
                    } else {
                        false
                    }
                }
                .onErrorReturn { error -> ResultMapper.CAN_SHOW_MAP_ON_ERROR.apply(error) as Boolean }
    }

    /**
     * Only the first device list is used, and a null from the selector becomes a blank Device. An
     * error from the lookup or the selector also yields a blank Device through EmptyDeviceOnError,
     * so callers inspect the Device rather than handle errors.
     */
    fun getDefaultDevice(profileId: Long): io.reactivex.rxjava3.core.Single<Device> {
        val deviceObservable = deviceService.observeAllByProfile(profileId)
                .firstOrError()
                .map { devices: List<Device> -> defaultDeviceSelector.selectDevice(devices) ?: Device() }
                .onErrorResumeNext(EmptyDeviceOnError.instance)
        return deviceObservable
    }

    /**
     * Logs only the device's udid; the throwable itself is not written.
     */
    class LocateErrorLogger(private val device: Device) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(error: Throwable) {
            timber.log.Timber.e("Error Sending Locating Command for ${device.udid}")
        }
    }

    /**
     * Asks for exactly one update with Notify.Always. doOnError logs and then passes the error on,
     * so the subscriber still sees the failure.
     */
    fun requestSingleLocation(device: Device): io.reactivex.rxjava3.core.Completable {
        timber.log.Timber.d("Requested Single Location for ${device.udid}")
        return deviceService.sendDeviceCommand(device.udid, LocateCommand().apply {
            numUpdates = 1
            notify = Notify.Always
        }).doOnError(LocateErrorLogger(device))
    }

    /**
     * The profile's default device, as the slider cards read it (locate now, network limits):
     * this manager picks it, so the cards reach it through this name.
     */
    val carrierService: DeviceLocationManager
        get() = this

    /** The default device of the profile; a blank Device when it has none or the lookup fails. */
    fun getProfileDevice(profileId: Long): io.reactivex.rxjava3.core.Single<Device> = getDefaultDevice(profileId)

    /** The default device of the profile, again on every change of its devices. */
    fun observeDevice(profileId: Long): io.reactivex.rxjava3.core.Flowable<Device> =
        deviceService.observeAllByProfile(profileId).map { devices: List<Device> -> defaultDeviceSelector.selectDevice(devices) ?: Device() }

    /** The child map reads its safe zones through this name (ChildProfileMapActivity). */
    val repository: DeviceLocationManager
        get() = this

    /** The stored safe zones (geofences) of the family. */
    fun loadGeofences(): io.reactivex.rxjava3.core.Single<List<com.dallenia.safepath.family.core.data.model.Geofence>> =
        geofenceService.observeGeofences()

    /** Asks the device for one location fix (see [requestSingleLocation]). */
    fun locateDevice(device: Device): io.reactivex.rxjava3.core.Completable = requestSingleLocation(device)

    fun isContinuousTrackingAllowed(device : Device ): Boolean{
        return deviceFilter.isContinuousTrackingAllowed(device)
    }

    /**
     * Returns a plain List straight from the device service, not a stream like
     * observeAllByProfile.
     */
    fun getAllByProfile(profileId: Long): List<Device> {
        return  deviceService.getAllByProfile(profileId)
    }

    /**
     * Packs the zip results in the order zip passes them: devices, own profile, target profile.
     * canShowMap reads first, second and third in that same order, so swapping the sources swaps
     * the roles.
     */
    class DevicesProfilesCombiner : io.reactivex.rxjava3.functions.Function3<List<Device>, Profile, Profile, Triple<List<Device>, Profile, Profile>> {
        override fun apply(devices: List<Device>, ownProfile: Profile, targetProfile: Profile): Triple<List<Device>, Profile, Profile> {
            return Triple(devices, ownProfile, targetProfile)
        }

        companion object {
            val instance = DevicesProfilesCombiner()
        }
    }
}
