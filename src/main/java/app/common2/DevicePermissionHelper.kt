/*
 * Turns a device's SmartPhoneData into a map from PermissionFlag to true, false or null, and
 * tracks per-device tamper and dismissal marks as Once keys that stay valid for
 * clientConfigurationService.priority seconds. getAllPermissions merges basePermissions and
 * physicalActivityPermissions, and the tamper checks, getPermissionMap and encodePermissions read
 * the result; a false entry means tampered, while a missing or null one does not count.
 * getAlarmsTamperStatus feeds pricePlanService's location-feature Single into
 * PermissionCheckFunction. Each mark method must run before its matching check can return true.
 */
package app.common2

import android.os.Build
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DevicePlatform
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.LocationPermission
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import jonathanfinerty.once.Once
import java.util.concurrent.TimeUnit

class DevicePermissionHelper(
    val pricePlanService: DevicePlanLimits,
    val clientConfigurationService: AppSettings,
    val profileService: ProfileService
) {

    companion object {
        /**
         * Process-wide switch shared by every instance; while it is false,
         * physicalActivityPermissions returns an empty map for any device.
         */
        var physicalActivityEnabled = false
    }

    fun permissionFlag(
        permissions: Map<PermissionFlag, Boolean?>,
        permission: PermissionFlag
    ): String {
        // Gives "1" only for a key that is present with value true; a missing key, null or false
        // all give "0", e.g. {PUSH_NOTIFICATION=null} encodes that slot as "0".
        return if (permissions.containsKey(permission) && permissions[permission] == true) "1" else "0"
    }

    // One "1"/"0" digit per permission, in a fixed order.
    fun encodePermissions(permissions: Map<PermissionFlag, Boolean?>): String =
        permissionFlag(permissions, PermissionFlag.PUSH_NOTIFICATION) +
                permissionFlag(permissions, PermissionFlag.LOCATION_SERVICES) +
                permissionFlag(permissions, PermissionFlag.LOCATION_ACCESS) +
                permissionFlag(permissions, PermissionFlag.BACKGROUND_REFRESH) +
                permissionFlag(permissions, PermissionFlag.PRECISE_LOCATION) +
                permissionFlag(permissions, PermissionFlag.PHYSICAL_ACTIVITY) +
                permissionFlag(permissions, PermissionFlag.BATTERY_OPTIMIZATION_OFF) +
                permissionFlag(permissions, PermissionFlag.POWER_SAVING_MODE)

    fun physicalActivityPermissions(device: Device): Map<PermissionFlag, Boolean?> {
        val data = device.data
        // Precondition: device.data must be SmartPhoneData, or this cast throws
        // ClassCastException.
        val smartPhoneData = data as SmartPhoneData
        val permissions = mutableMapOf<PermissionFlag, Boolean?>()
        // All three conditions are needed: the device reports a value, the global switch is on,
        // and this is the default device; otherwise the key stays absent rather than false.
        if (smartPhoneData.hasPhysicalActivityEnabled() != null && physicalActivityEnabled && device.isDefault) {
            permissions.put(
                PermissionFlag.PHYSICAL_ACTIVITY,
                smartPhoneData.hasPhysicalActivityEnabled()
            )
        }
        return permissions
    }

    fun basePermissions(device: Device): MutableMap<PermissionFlag, Boolean?> {
        val data = device.data
        val smartPhoneData = data as SmartPhoneData
        val permissions = mutableMapOf<PermissionFlag, Boolean?>()
        permissions.put(
            PermissionFlag.PUSH_NOTIFICATION,
            smartPhoneData.isPushNotificationsEnabled
        )
        // Only LocationPermission.Always counts as granted; any other value, null included, stores
        // false and so counts as tampered.
        val accessGranted = smartPhoneData.locationPermission === LocationPermission.Always
        permissions.put(PermissionFlag.LOCATION_ACCESS, accessGranted)
        permissions.put(
            PermissionFlag.LOCATION_SERVICES,
            smartPhoneData.isLocationServicesEnabled
        )
        // The optional flags below are added only when reported, so an unreported flag is absent
        // from the map: it encodes as "0" but is not counted by the == false checks.
        if (smartPhoneData.isBackgroundRefreshEnabled != null) {
            permissions.put(
                PermissionFlag.BACKGROUND_REFRESH,
                smartPhoneData.isBackgroundRefreshEnabled
            )
        }
        if (smartPhoneData.hasPreciseLocationEnabled() != null) {
            permissions.put(
                PermissionFlag.PRECISE_LOCATION,
                smartPhoneData.hasPreciseLocationEnabled()
            )
        }
        // Stored inverted: isBatteryOptimizationEnabled = true stores BATTERY_OPTIMIZATION_OFF =
        // false, which reports tampering; the null check above lets !! unwrap the value.
        if (smartPhoneData.isBatteryOptimizationEnabled != null) {
            permissions.put(
                PermissionFlag.BATTERY_OPTIMIZATION_OFF,
                !smartPhoneData.isBatteryOptimizationEnabled!!
            )
        }
        // Inverted the same way: power-save mode on stores POWER_SAVING_MODE = false.
        if (smartPhoneData.isPowerSaveModeEnabled != null) {
            permissions.put(
                PermissionFlag.POWER_SAVING_MODE,
                !smartPhoneData.isPowerSaveModeEnabled!!
            )
        }
        return permissions
    }


    fun getAllPermissions(device: Device): Map<PermissionFlag, Boolean?> {
        val permissions = mutableMapOf<PermissionFlag, Boolean?>()
        // Non-smartphone devices get an empty map, so they never count as tampered.
        if (device.data is SmartPhoneData) {
            permissions.putAll(basePermissions(device))
            permissions.putAll(physicalActivityPermissions(device))
            val smartPhoneData = device.data as SmartPhoneData
            var androidPermissions = mutableMapOf<PermissionFlag, Boolean?>()
            // Build.VERSION describes the phone running this app, not the monitored device, so
            // ALARMS_AND_REMINDERS is checked only for Android-reported devices viewed from a
            // phone on API 31 (S) or later.
            if (smartPhoneData.platform === DevicePlatform.Android && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                androidPermissions[PermissionFlag.ALARMS_AND_REMINDERS] =
                    smartPhoneData.isAlarmsAndRemindersEnabled
            }

            permissions.putAll(androidPermissions)

        }
        return permissions
    }

    fun hasAlarmsRemindersDisabled(device: Device): Boolean {

        if (device.data is SmartPhoneData) {
            // Unlike getAllPermissions, this makes no platform or API level check, so any
            // smartphone that reports false counts as disabled.
            val enabled: Boolean = (device.data as SmartPhoneData).isAlarmsAndRemindersEnabled
            if (!enabled) {
                return true
            }
        }
        return false
    }

    /** Alarms and reminders are switched off on the device and the user has not dismissed the notice. */
    fun hasActiveAlarmAndRemindersTampering(device: Device): Boolean =
        hasAlarmsRemindersDisabled(device) && !isAlarmsRemindersDismissed(device.udid)

    /** Emits whether any permission the device reports is not granted (false). */
    fun hasTamperedPermissions(device: Device): io.reactivex.rxjava3.core.Single<Boolean> =
        io.reactivex.rxjava3.core.Single.fromCallable { getAllPermissions(device).values.any { it == false } }

    /** The permissions the device reports as off (the same test as hasTamperedPermissions). */
    fun getTamperedPermissions(device: Device): List<PermissionFlag> =
        getAllPermissions(device).filterValues { it == false }.keys.toList()

    /**
     * The cast is unchecked; it works because PermissionCheckFunction takes and returns Any? and
     * generics are erased. A false plan flag or a non-smartphone device ends in
     * Single.just(false).
     */
    fun getAlarmsTamperStatus(device: Device): Single<Boolean?> {
        return pricePlanService.hasLocationFeature(device.type)
            .flatMap(PermissionCheckFunction(device, this) as Function<Boolean, Single<Boolean?>>)
    }

    fun markAlarmsRemindersDismissTamper(uuid: String) {
        // Marks only when no mark lies within the current window, so repeat calls while the mark
        // is fresh add no new mark.
        if (!isAlarmsRemindersDismissed(udid = uuid)) {
            Once.markDone("TAMPER_ALARMS_REMINDERS_DISMISS_$uuid")
        }
    }

    fun markNotificationsTamper(uuid: String) {
        if (!isNotificationsTampered(uuid = uuid)) {
            Once.markDone("TAMPER_NOTIFICATIONS_$uuid")
        }
    }

    fun isAlarmsRemindersDismissed(udid: String): Boolean {
        // True only when the key was marked within the last priority seconds; e.g. with priority
        // 3600, a mark at 10:00 reads true until 11:00 and false after that.
        return Once.beenDone(
            TimeUnit.SECONDS,
            clientConfigurationService.priority.toLong(),
            "TAMPER_ALARMS_REMINDERS_DISMISS_" + udid
        )
    }

    fun isNotificationsTampered(uuid: String): Boolean {
        return Once.beenDone(
            TimeUnit.SECONDS,
            clientConfigurationService.priority.toLong(),
            "TAMPER_NOTIFICATIONS_$uuid"
        )
    }

    /** ProfileDetailsActivity's names: the device's permissions (unknown counts as not granted) and their one-digit-per-permission analytics code. */
    fun getPermissionMap(device: Device): Map<PermissionFlag, Boolean> =
        getAllPermissions(device).mapValues { it.value == true }

    fun getAnalyticsType(permissions: Map<PermissionFlag, Boolean?>): String = encodePermissions(permissions)

    /** Same as [markAlarmsRemindersDismissTamper]. */
    fun setAlarmsReminderDeclined(udid: String) = markAlarmsRemindersDismissTamper(udid)

    /** The explanation screen's skip (app/ui/click/ClickHandler): same as [markAlarmsRemindersDismissTamper]. */
    fun markSkipped(udid: String) = markAlarmsRemindersDismissTamper(udid)

    /** Same as [isDismissTampered]. */
    fun hasDismissed(udid: String): Boolean = isDismissTampered(udid)

    /** The alarms-and-reminders banner was declined (BannerListBuilder's name): same as [isAlarmsRemindersDismissed]. */
    fun isTamperedBannerHidden(udid: String): Boolean = isAlarmsRemindersDismissed(udid)

    fun isDismissTampered(udid: String): Boolean {
        // Reads the TAMPER_DISMISS_ key, which differs from the keys the two mark methods write,
        // so those marks do not affect it.
        return Once.beenDone(
            TimeUnit.SECONDS,
            clientConfigurationService.priority.toLong(),
            "TAMPER_DISMISS_$udid"
        )
    }

    class PermissionCheckFunction(val device: Device, val helper: DevicePermissionHelper) :
        Function<Any?, Any?> {
        override fun apply(t: Any?): Any? {
            val hasLocationPlan = t as Boolean
            return if (hasLocationPlan && device.type == DeviceType.SmartPhone) {
                // For a smartphone on a plan with the location feature, zips the single-location
                // feature flag, the profile mapped through DriveEnabledFilter, and this device's
                // base permissions (read now, at apply time) into DriveStateCombiner's result.
                Single.zip(
                    helper.pricePlanService.hasSingleLocationFeature(device.type),
                    helper.profileService.getProfileById(device.profile)
                        .map(DriveEnabledFilter),
                    DriveStateCombiner(helper, device, helper.basePermissions(device))
                )
            } else {
                Single.just(false)
            }
        }
    }
}
