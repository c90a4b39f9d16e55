/*
 * Decides for each device whether its location can be shown, whether it needs a registration or
 * VPN prompt, and when its last SOS, emergency call or check-in happened. The phone running the
 * app is recognised by matching ownUdid and is judged by this app's live runtime permission; other
 * phones are judged by the permission and sharing flag they report in SmartPhoneData; trackers and
 * wearables are judged by whether their data is LocationData. Several methods are second names
 * that delegate to another one. SOS timing is measured against the configured poll interval.
 */
package app.common2

import android.content.Context
import app.bootstrap.AppPermissions
import app.datetime.DateTimeFormatter2
import app.device.LocationSharingChecker
import app.resources4.StringIds
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.LocationData
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.TrackerSubDevice
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import java.time.Instant
import java.util.Date
import java.util.concurrent.TimeUnit

class DeviceLocationRules(
    val runtimePermissionsManager: AppPermissions,
    val ownUdid: String,
    val clientConfigurationService: AppSettings,
    val pricePlanService: DevicePlanLimits,
    val vpnManager: VpnManager,
    val deviceLocationUtils: LocationSharingChecker,
) {

    fun isLocationShared(device: Device?): Boolean =
        device?.run {
            // A matching udid means this device is the current phone, so its reported data is not
            // trusted for the permission; the runtime permission is read directly.
            if (ownUdid == udid) {
                runtimePermissionsManager.locationPermission.isForegroundLocationGranted() &&
                        getData(SmartPhoneData::class.java).isShareLocationEnabled
            } else if (type == DeviceType.SmartPhone || type == DeviceType.FeaturePhone) {
                getData<SmartPhoneData>(SmartPhoneData::class.java).run {
                    // A phone that has not reported any permission counts as not shared.
                    locationPermission != null &&
                            locationPermission.isForegroundLocationGranted() &&
                            isShareLocationEnabled
                }
            } else {
                // Non-phone devices have no permission or sharing flag, so any device whose data
                // is LocationData counts as shared, whatever its type.
                data is LocationData
            }
        }
            ?: false

    /**
     * Differs from isLocationShared only for the current phone, where the sharing switch is
     * ignored and the runtime permission alone decides; other phones get the same three checks.
     */
    fun hasLocationPermission(device: Device?): Boolean =
        device?.run {
            if (ownUdid == udid) {
                runtimePermissionsManager.locationPermission.isForegroundLocationGranted()
            } else if (type == DeviceType.SmartPhone || type == DeviceType.FeaturePhone) {
                getData<SmartPhoneData>(SmartPhoneData::class.java).run {
                    locationPermission != null &&
                            locationPermission.isForegroundLocationGranted() &&
                            isShareLocationEnabled
                }
            } else {
                data is LocationData
            }
        }
            ?: false

    /** Same as [isLocationVisible], under the name the map's marker provider uses. */
    fun isNotFarEnough(device: Device, isPermission: Boolean): Boolean = isLocationVisible(device, isPermission)

    /** Same as [shouldShowDevice] (pending registration, or VPN setup for a child or home profile). */
    fun rejectNotOwnChildFamilyDevice(device: Device, profileType: ProfileType): Boolean =
        shouldShowDevice(device, profileType)

    /**
     * Picks the permission-only check when isPermission is true, otherwise the check that also
     * needs sharing switched on.
     */
    fun isLocationVisible(device: Device, isPermission: Boolean): Boolean =
        if (isPermission) {
            hasLocationPermission(device)
        } else {
            isLocationShared(device)
        }

    /**
     * isVpnCandidate runs first and guarantees the data is SmartPhoneData, so the read that
     * follows is on the right type.
     */
    fun needsVpnSetup(device: Device): Boolean =
        isVpnCandidate(device) &&
                device.getData<SmartPhoneData>(SmartPhoneData::class.java).run { !isVpnEnabled }

    /**
     * A pending registration is shown for any profile; a missing VPN only matters for Child and
     * Home profiles.
     */
    fun shouldShowDevice(device: Device, profileType: ProfileType): Boolean =
        isPendingRegistration(device) ||
                ((profileType == ProfileType.Child || profileType == ProfileType.Home) && needsVpnSetup(device))

    /** The device list's name for [needsVpnSetup]: a VPN-capable smartphone whose VPN is not on. */
    fun isVpnNotInstalled(device: Device): Boolean = needsVpnSetup(device)

    /**
     * Both the device type and the data class are checked, because the type alone does not prove
     * which data object is attached.
     */
    fun isVpnCandidate(device: Device): Boolean =
        vpnManager.allowsSmartPhone() &&
                !isPendingRegistration(device) &&
                device.type == DeviceType.SmartPhone &&
                device.data is SmartPhoneData

    fun hasEmergencyCallDate(device: Device): Boolean =
        getLastEmergencyCallDate(device) != null

    fun getLastEmergencyCallDate(device: Device?): Date? {

        // Devices with no data return null before any typed read is attempted.
        if (device?.data == null) {
            return null
        }

        return when (device.type) {
            DeviceType.SmartPhone ->
                device.getData<SmartPhoneData>(SmartPhoneData::class.java).lastEmergencyCallAt

            DeviceType.Wearable ->
                device.getData<SingleDeviceData>(SingleDeviceData::class.java).device.run { (this as WearableSubDevice).lastEmergencyCallAt }

            DeviceType.Tracker ->
                device.getData<SingleDeviceData>(SingleDeviceData::class.java).device.run { (this as TrackerSubDevice).lastEmergencyCallAt }

            else -> null
        }
    }

    /**
     * True only while the poll interval since the last SOS has not fully run out; no SOS gives -1
     * and so false.
     */
    fun hasRecentSos(device: Device): Boolean =
        getMillisSinceLastSos(device) > 0

    /** The child dashboard's name for [getMillisSinceLastSos] (app/functions/MultiCaseMapper). */
    fun getTimeToRecover(device: Device): Long = getMillisSinceLastSos(device)

    /**
     * Returns what is left of the poll interval since the last SOS, not the elapsed time: with a
     * 30 s interval and an SOS 12 s ago, 30000 - 12000 = 18000 ms; after 30 s the value is 0 or
     * negative; no SOS gives -1.
     */
    fun getMillisSinceLastSos(device: Device): Long {
        val lastSosInstant = getLastSosInstant(device)
        val pollIntervalSeconds = clientConfigurationService.pollIntervalSeconds
        return lastSosInstant?.run {
            TimeUnit.SECONDS.toMillis(pollIntervalSeconds.toLong()) - DateTimeFormatter2.millisSince(this)
        } ?: -1L
    }

    fun isPendingRegistration(device: Device): Boolean = device.status == DeviceStatus.PENDING_REGISTRATION


    /**
     * Example: "Alarm" becomes "Alarm " plus the sent message; a null currentText still gets the
     * space, giving a leading space before the message.
     */
    fun appendSentMessage(
        sentAlert: Boolean,
        currentText: CharSequence?,
        context: Context
    ): String =
        if (sentAlert) {
            val isSent = context.getString(StringIds.family_alert_sent_snack_bar_message)
            "${currentText ?: ""} $isSent"
        } else {
            currentText?.toString() ?: ""
        }

    /**
     * Uses safe casts, so a sub-device of the wrong kind yields null instead of throwing.
     */
    fun getLastSosInstant(device: Device): Instant? =
        if (device.data == null) {
            null
        } else {
            when (device.type) {
                DeviceType.SmartPhone ->
                    device.getData<SmartPhoneData>(SmartPhoneData::class.java).lastSosAt?.toInstant()

                DeviceType.Tracker ->
                    (device.getData<SingleDeviceData>(SingleDeviceData::class.java).device as? TrackerSubDevice)?.lastSosAt?.toInstant()

                DeviceType.Wearable ->
                    (device.getData<SingleDeviceData>(SingleDeviceData::class.java).device as? WearableSubDevice)?.lastSosAt?.toInstant()

                else -> null
            }
        }

    /**
     * Only smartphones report a check-in time; every other type returns null without touching its
     * data.
     */
    fun getLastCheckInInstant(device: Device): Instant? =
        when (device.type) {
            DeviceType.SmartPhone ->
                device.getData<SmartPhoneData>(SmartPhoneData::class.java).lastCheckInAt?.toInstant()

            else -> null
        }
}
