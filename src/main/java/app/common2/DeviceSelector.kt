/*
 * Picks, for each profile, the one device that stands for it and builds the list of devices to
 * show. loadVisibleDevices waits for the profile list and the current profile together. For each
 * profile it prefers the device named by the optional intent data, and otherwise falls back to
 * selectDevice. selectDevice ranks devices by their latest check-in or SOS through laterOf. Device
 * state and timeouts come from the DeviceLocationRules helper, and any error goes to
 * ResultMapper.emptyOnError to produce the result.
 */
package app.common2

import app.collision.CollisionActivityIntentData
import app.datetime.DateTimeFormatter2
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.ResultMapper
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Implements the function type (List<Device>) -> Device?, so an instance can be passed wherever
 * such a selector is expected.
 */
class DeviceSelector(val deviceHelper: DeviceLocationRules, val profileService: ProfileService, val pricePlanService: DevicePlanLimits) : (List<Device>) -> Device? {

    /** The profile's location device among its devices: [selectDevice] (ProfileWithDevices.getLocationDevice calls this). */
    override fun invoke(devices: List<Device>): Device? = selectDevice(devices)


    fun loadVisibleDevices(intentData: CollisionActivityIntentData?): io.reactivex.rxjava3.core.Single<List<Device>> {
        // zip emits once both sources have emitted; if either fails, the error reaches
        // onErrorReturn below.
        return io.reactivex.rxjava3.core.Single.zip<List<ProfileWithDevices>, Profile, Pair<List<ProfileWithDevices>, Profile>>(
                profileService.profilesWithDevices,
                profileService.currentProfile,
                io.reactivex.rxjava3.functions.BiFunction<List<ProfileWithDevices>, Profile, Pair<List<ProfileWithDevices>, Profile>> { profilesWithDevices: List<ProfileWithDevices>, ownProfile: Profile -> Pair(profilesWithDevices, ownProfile) }
        ).map { pair: Pair<List<ProfileWithDevices>, Profile> ->
            val visibleDevices = ArrayList<Device>()
            val ownProfile = pair.second

            for (profileWithDevices in pair.first) {
                val profile = profileWithDevices.profile
                val devices = profileWithDevices.devices

                if (!devices.isEmpty()) {
                    var device: Device? = null
                    // A device named by udid in the intent wins over selectDevice, whatever its
                    // recency.
                    if (intentData?.udid != null) {
                        val deviceByUdid = devices.firstOrNull { it.udid == intentData?.udid }

                        if (deviceByUdid != null) {
                            val data = deviceByUdid.data

                            if (deviceByUdid.udid == intentData?.udid && data is SmartPhoneData) {
                                // The intent's location is assigned to the phone's data only when
                                // it is not sharing continuously or has no location yet, so a live
                                // shared location is kept.
                                if (!(data.isContinuousLocationEnabled && data.isShareLocationEnabled) || data.location == null) {
                                    data.location = intentData?.location
                                }
                            }

                            device = deviceByUdid
                        } else {
                            device = selectDevice(devices)
                        }
                    } else {
                        device = selectDevice(devices)
                    }

                    if (device != null) {
                        val showLocation: Boolean
                        if (profile.isVisible && profile.data.isShareLocationEnabled) {
                            val type = device.type
                            // The device type's plan must offer at least one of the geofence,
                            // voice or battery features; each blockingGet waits inside the map,
                            // and || stops at the first true.
                            showLocation = (
                                deviceHelper.pricePlanService.hasGeofenceFeature(type).blockingGet() ||
                                deviceHelper.pricePlanService.hasVoiceFeature(type).blockingGet() ||
                                deviceHelper.pricePlanService.hasBatteryFeature(type).blockingGet()
                            ) &&
                                deviceHelper.isLocationVisible(device, profile.id == ownProfile.id)
                        } else {
                            showLocation = false
                        }

                        // The current profile's own device is listed whenever that profile is
                        // visible, even if its location is hidden.
                        if (showLocation ||
                            profile.id == ownProfile.id &&
                            ownProfile.isVisible
                        ) {
                            visibleDevices.add(device)
                        }
                    }
                }
            }

            // Holds at most one device per profile, in profile order.
            visibleDevices.toList()
        }.onErrorReturn(ResultMapper.emptyOnError as io.reactivex.rxjava3.functions.Function<Throwable, List<Device>>)
    }

    // Starts from the default device and switches to any usable device whose latest check-in or SOS is newer.
    fun selectDevice(devices: List<Device>): Device? {
        return when {
            devices.isEmpty() -> null
            // A single device is returned without any usability check.
            devices.size < 2 -> devices[0]
            else -> {
                // Null when no device is flagged default; then the first usable device is taken.
                var selectedDevice: Device? = devices.firstOrNull(Device::isDefault)

                for (device in devices) {
                    val current = selectedDevice
                    // Usable means it needs VPN setup or its check-in is within the type's
                    // timeout; for example, 600 s gives 600000 ms, and a check-in 120000 ms ago
                    // leaves 480000 > 0, while no check-in gives -1.
                    val showDevice =
                        (deviceHelper.needsVpnSetup(device) || deviceHelper.getLastCheckInInstant(device).let {
                            val timeout = deviceHelper.clientConfigurationService.getDeviceTimeout(device.type)
                            if (it != null) TimeUnit.SECONDS.toMillis(timeout.toLong()) - DateTimeFormatter2.millisSince(it) else -1L
                        } > 0) &&
                                run {
                                    val selectedLatest = current?.let { laterOf(deviceHelper.getLastCheckInInstant(it), deviceHelper.getLastSosInstant(it)) }
                                    val deviceLatest = laterOf(deviceHelper.getLastCheckInInstant(device), deviceHelper.getLastSosInstant(device))
                                    // Only a strictly newer device replaces the current pick, so
                                    // ties keep the earlier one; a pick with neither check-in nor
                                    // SOS yields to any usable device.
                                    selectedLatest == null || deviceLatest != null && deviceLatest.isAfter(selectedLatest)
                                }

                    if (showDevice) {
                        selectedDevice = device
                    }
                }

                selectedDevice
            }
        }
    }

    /**
     * Returns the later instant, or the non-null one; null only when both are null.
     */
    fun laterOf(instant1: Instant?, instant2: Instant?): Instant? {
        return when {
            instant1 == null && instant2 == null -> null
            instant1 == null -> instant2
            instant2 == null -> instant1
            !instant1.isAfter(instant2) -> instant2
            else -> instant1
        }
    }
}
