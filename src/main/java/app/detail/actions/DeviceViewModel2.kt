package app.detail.actions

import androidx.lifecycle.ViewModel
import api.error.ErrorType
import app.device.Placeholder as MaxDevicesPerProfileConfigurationsUtils
import app.ring.sync.RingSyncApi
import com.dallenia.safepath.family.core.data.model.BatteryData
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDeviceData
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.core.Single

/**
 * Screen helpers for a device detail view; several checks block the calling thread on plan
 * lookups.
 */
class DeviceViewModel2(
    val profileService: ProfileService,
    val homeBaseDevicesService: AlertSyncService,
    val deviceService: DeviceService,
    val pricePlanService: DevicePlanLimits,
    val parentalControlsService: FamilyService,
    val upgradeService: RingSyncApi,
    private val maxDevicesPerProfileConfigurationsUtils: MaxDevicesPerProfileConfigurationsUtils
) : ViewModel() {

    /**
     * True only when the stored profile is an Admin; with no stored profile it is false.
     */
    val currentViewerProfile: Boolean
        get() =
            profileService.get()?.type == ProfileType.Admin

    /**
     * A udid wins over a deviceId when both are given; with neither, the Single fails with
     * UNKNOWN_ERROR rather than throwing.
     */
    fun getDevice(udid: String?, deviceId: String?): Single<Device> {
        return when {
            udid.isNullOrEmpty().not() -> homeBaseDevicesService.getDevice(udid!!)
            // Only the first emitted device list is searched; later updates are not waited for.
            deviceId.isNullOrEmpty().not() -> homeBaseDevicesService.observeDevices()
                .firstOrError()
                .map(DeviceByIdFinder(deviceId!!))

            else -> Single.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
        }
    }

    /**
     * A device whose data is neither type, or whose flag is null, counts as having internet
     * enabled.
     */
    fun isInternetEnabled(device: Device): Boolean {
        return when (device.data) {
            is ProfileDeviceData -> device.getData(ProfileDeviceData::class.java)?.isInternetEnabled
            is SmartPhoneData -> device.getData(SmartPhoneData::class.java)?.isInternetEnabled
            else -> true
        } ?: true
    }

    /**
     * Each plan lookup blocks in turn; the && chain stops at the first mismatch, so later lookups
     * are skipped.
     */
    fun isDeviceAllowed(device: Device): Boolean {
        return pricePlanService.hasVoiceFeature(device.type).blockingGet() == false
                && pricePlanService.hasBatteryFeature(device.type).blockingGet() == true
                && pricePlanService.hasGeofenceFeature(device.type).blockingGet() == false
                && pricePlanService.hasCallFeature(device.type).blockingGet() == false
                && pricePlanService.hasAlarmFeature(device.type).blockingGet() == false
                && pricePlanService.hasReportFeature(device.type).blockingGet() == false
    }

    /**
     * Both must hold: the profile is the signed-in one and its type is Viewer.
     */
    fun isCurrentViewerProfile(profile: Profile): Boolean {
        return profileService.get()?.id == profile.id
                && profile.type == ProfileType.Viewer
    }

    fun hasVpnEnabled(device: Device): Boolean = device.data is SmartPhoneData &&
            device.getData(SmartPhoneData::class.java).isVpnEnabled

    fun isCurrentDevice(device: Device): Boolean = deviceService.get().udid == device.udid

    /**
     * Feature phones never pass; a negative level fails, while 0 passes.
     */
    fun hasValidBattery(device: Device): Boolean {
        return device.type != DeviceType.FeaturePhone
                && device.data is BatteryData
                && (device.data as BatteryData).batteryLevel >= 0
    }

    /** The profile's devices are listed through this name (the device details screen). */
    val deviceListService: DeviceViewModel2
        get() = this

    /** The stored devices of the profile. */
    fun getDevicesForProfile(profileId: Long): List<Device> = deviceService.getDevicesByProfile(profileId)

    // The device details screen reads these checks under its own names.

    /** The signed-in profile is an Admin. */
    fun isAdmin(): Boolean = currentViewerProfile

    /** The device to show, by udid or else by device id. */
    fun observeSelectedDevice(udid: String?, deviceId: String?): Single<Device> = getDevice(udid, deviceId)

    fun isDeviceInternetOn(device: Device): Boolean = isInternetEnabled(device)

    /** The battery level row shows only for a device with a valid battery reading. */
    fun isDeviceShowingLocation(device: Device): Boolean = hasValidBattery(device)

    /** The protection status reads active while the device's VPN is on. */
    fun isDeviceStatusActive(device: Device): Boolean = hasVpnEnabled(device)

    /** The profile is the signed-in user's own: its person manages the profile's devices. */
    fun isProfileAdmin(profile: Profile): Boolean = profileService.get()?.id == profile.id

    /** A smartphone whose app is signed out can no longer be rung or wiped. */
    fun isDeviceDisabled(device: Device): Boolean =
        device.data is SmartPhoneData && !device.getData(SmartPhoneData::class.java).isLoggedIn

    /**
     * The family-map default row is titled for the profile's location when the plan gives this
     * device type location only (see isDeviceAllowed, the single-location check of the family map).
     */
    fun isShowBlankFooter(device: Device): Boolean = isDeviceAllowed(device)
}
