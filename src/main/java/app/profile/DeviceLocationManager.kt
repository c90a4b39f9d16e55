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
                            val pricePlanService: DevicePlanLimits,
                            val deviceHelper: DeviceLocationRules,
                            val deviceFilter: LiveTrackingManager,
                            val deviceLocationUtils: LocationSharingChecker,
                            val defaultDeviceSelector: DeviceSelector) {
    /**
     * Replaces any failure with a new, blank Device, so a blank Device also stands for an error.
     */
    class EmptyDeviceOnError : fr.k_2<Throwable, dr.u_2<Device>> {
        override fun apply(error: Throwable): dr.u_2<Device> {
            return dr.u_2.r(Device())
        }

        companion object {
            val instance = EmptyDeviceOnError()
        }
    }

    fun canShowMap(profileId: Long): dr.u_2<Boolean> {
        return dr.u_2.J(deviceService.observeAllByProfile(profileId).x(),
                profileService.getOwnProfile(),
                profileService.getProfile(profileId),
                DevicesProfilesCombiner.instance)
                .s { triple ->
                    val devices = triple.first
                    val ownProfile = triple.second
                    val targetProfile = triple.third
                    // A null data is treated as sharing enabled; only an explicit false blocks the
                    // map.
                    val data: ProfileData? = targetProfile.data
                    // The map needs location sharing, at least one device, an admin or viewer
                    // looking at a non-home profile and a price plan allowing some kind of location.
                    if ((data != null && !data.isShareLocationEnabled) || devices.isEmpty()) {
                        false
                    } else if ((ownProfile.type == ProfileType.Admin || ownProfile.type == ProfileType.Viewer)
                            && targetProfile.type != ProfileType.Home) {
                        // Plan checks go through deviceLocationUtils' price plan service. The
                        // three checks short-circuit: continuous and single run only when earlier
                        // ones are false.
                        val planService = deviceLocationUtils.pricePlanService
                        planService.allowsPeriodicLocationForDevices(devices).d()
                                || planService.allowsContinuousLocationForDevices(devices).d()
                                || planService.allowsSingleLocationForDevices(devices).d()
                    } else {
                        false
                    }
                }
                .w(ResultMapper.canShowMapError)
    }

    fun getDefaultDevice(profileId: Long): dr.u_2<Device> {
        val deviceObservable = deviceService.observeAllByProfile(profileId)
                .k()
                .s { devices: List<Device> -> defaultDeviceSelector.selectDevice(devices) ?: Device() }
                .u(EmptyDeviceOnError.instance)
        return deviceObservable
    }

    /**
     * Logs the device udid on a send failure; it only logs and rethrows nothing.
     */
    class LocateErrorLogger(private val device: Device) : fr.e_2<Throwable> {
        override fun accept(error: Throwable) {
            vu.a_2.a.d("Error Sending Locating Command for ${device.udid}")
        }
    }

    fun requestSingleLocation(device: Device): dr.b_2 {
        vu.a_2.a.a("Requested Single Location for ${device.udid}")
        return deviceService.sendCommand(device.udid, LocateCommand().apply {
            // One update only, making this a single fix rather than continuous tracking.
            numUpdates = 1
            notify = Notify.Always
        }).o(LocateErrorLogger(device))
    }

    fun isContinuousTrackingAllowed(device : Device ): Boolean{
        return deviceFilter.isContinuousTrackingAllowed(device)
    }

    fun getAllByProfile(profileId: Long): List<Device> {
        return  deviceService.getAllByProfile(profileId)
    }

    /**
     * The Triple order must match the source order in canShowMap: devices, own profile, target
     * profile. Swapping sources would mix up the two profiles.
     */
    class DevicesProfilesCombiner : fr.f_2<List<Device>, Profile, Profile, Triple<List<Device>, Profile, Profile>> {
        override fun n(devices: List<Device>, ownProfile: Profile, targetProfile: Profile): Triple<List<Device>, Profile, Profile> {
            return Triple(devices, ownProfile, targetProfile)
        }

        companion object {
            val instance = DevicesProfilesCombiner()
        }
    }
}
