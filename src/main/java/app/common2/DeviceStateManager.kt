/*
 * Derives and presents each device's status. updateDeviceStates walks a device list, queries the
 * plan limits, app settings, geofences and the optional geocoder, and writes a fresh DeviceState
 * onto every device. The getters turn that stored state, or the device type, into strings and
 * drawable resource ids for the UI, so the status text depends on updateDeviceStates having run
 * first. Plan and geofence services are reached through Providers and their results are read with
 * blockingGet, so an update blocks the calling thread on each per-device feature query.
 */
package app.common2

import android.content.Context
import app.datetime.DateTimeFormatter2
import app.resources4.DrawableRes
import app.resources4.StringIds
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceState
import com.dallenia.safepath.family.core.data.model.DeviceStateType
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.DriveData
import com.dallenia.safepath.family.core.data.model.LocationData
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.geofence.GeofenceUtils
import geocoding.Geocoder2
import parentalcontrol.timelimit.AddressFormatter
import javax.inject.Provider
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The geocoder is optional: when it is null, a device outside every geofence gets no address state
 * at all.
 */
class DeviceStateManager(
    val geocoder: Geocoder2?,
    val clientConfigurationService: AppSettings,
    val pricePlanService: Provider<DevicePlanLimits>,
    val geofenceService: Provider<GeofenceService>
) {

    /**
     * Reads only the state already stored on the device, so a device never updated has a null
     * state and gets the empty status string. The extra is a geofence name for InGeofence or a
     * formatted address for ReverseGeocoding, and a null or empty extra falls back to the
     * no-address text.
     */
    fun getDeviceStatusText(context: Context, device: Device): String {
        val deviceState = device.deviceState
        return when (deviceState?.state) {
            DeviceStateType.InGeofence,
            DeviceStateType.ReverseGeocoding -> {
                val extra = deviceState.extra
                if (extra != null && extra.isNotEmpty()) extra
                else context.getString(StringIds.device_status_no_address)
            }
            DeviceStateType.NotSharingLocation -> context.getString(StringIds.device_status_location_not_shared)
            DeviceStateType.Driving -> context.getString(StringIds.device_status_driving)
            DeviceStateType.NotResponding -> context.getString(StringIds.device_status_not_responding)
            else -> context.getString(StringIds.device_status_empty)
        }
    }

    /**
     * Phones and routers share shape e, trackers use d, and wearables and profile devices use f.
     * Any other type, such as Camera or Vehicle, falls back to e.
     */
    fun getDeviceShape(device: Device): Int = when (device.type) {
        DeviceType.Router,
        DeviceType.SmartPhone,
        DeviceType.FeaturePhone -> DrawableRes.shape_circle_solid_e

        DeviceType.Tracker -> DrawableRes.shape_circle_solid_d

        DeviceType.Wearable,
        DeviceType.ProfileDevice -> DrawableRes.shape_circle_solid_f

        else -> DrawableRes.shape_circle_solid_e
    }

    /**
     * Router shares the smartphone icon, and unlisted types such as Camera, Thermostat or Vehicle
     * also get it through the fallback.
     */
    fun getDeviceIcon(device: Device): Int = when (device.type) {
        DeviceType.Router,
        DeviceType.SmartPhone -> DrawableRes.ic_detail_smartphone

        DeviceType.FeaturePhone -> DrawableRes.ic_detail_phone
        DeviceType.Tracker -> DrawableRes.ic_detail_tracker
        DeviceType.Wearable -> DrawableRes.ic_detail_wearable
        DeviceType.ProfileDevice -> DrawableRes.ic_detail_other_device

        else -> DrawableRes.ic_detail_smartphone
    }

    /** The device detail screen's image and its background: [getDeviceIcon] and [getDeviceShape]. */
    fun getDeviceImage(device: Device): Int = getDeviceIcon(device)

    fun getDeviceImageBackground(device: Device): Int = getDeviceShape(device)

    /**
     * Returns a string resource id, not text. Router and ProfileDevice are not listed, so they are
     * named as smartphones.
     */
    fun getDeviceTypeName(deviceType: DeviceType): Int = when (deviceType) {
        DeviceType.SmartPhone -> StringIds.device_type_smartphone
        DeviceType.FeaturePhone -> StringIds.device_type_feature_phone
        DeviceType.Tracker -> StringIds.device_type_tracker
        DeviceType.Wearable -> StringIds.device_type_wearable
        DeviceType.Camera -> StringIds.device_type_camera
        DeviceType.SmokeCoAlarm -> StringIds.device_type_smoke_co_alarm
        DeviceType.Thermostat -> StringIds.device_type_thermostat
        DeviceType.Vehicle -> StringIds.device_type_vehicle

        // explicitly handle unlikely cases
        else -> StringIds.device_type_smartphone
    }

    /** The names the repositories' Java calls this by (MultiCaseMapper, DeviceResultMapper, DeviceServiceFunction). */
    fun updateDevices(devices: List<Device>) = updateDeviceStates(devices)

    fun store(devices: List<Device>) = updateDeviceStates(devices)

    fun save(devices: List<Device>) = updateDeviceStates(devices)

    /**
     * Replaces every device's state with a new DeviceState, checked in priority order: Driving,
     * NotSharingLocation, NotResponding, InGeofence, then ReverseGeocoding. A device matching none
     * keeps the new state's defaults. An empty list returns before the geofence service is
     * touched.
     */
    fun updateDeviceStates(devices: List<Device>) {
        if (devices.isEmpty()) {
            return
        }

        // Fetched once per batch and shared by every device's geofence lookup below.
        val geofences = geofenceService.get().getGeofences()

        for (device in devices) {
            val deviceState = DeviceState()

            // A device without data skips every check and still gets the default state at the end
            // of the loop.
            if (device?.data != null) {
                val type = device.type

                // check if device is driving
                if (device.data is DriveData && pricePlanService.get().hasSingleLocationFeature(type).blockingGet() as Boolean) {
                    // Reached only for DriveData when the plan grants the single-location feature
                    // for this type. An active drive then takes precedence over every
                    // location-based state below.
                    if ((device.data as DriveData).driveState?.driving == true) {
                        deviceState.state = DeviceStateType.Driving
                        device.deviceState = deviceState
                        // continue skips the shared assignment at the bottom of the loop, which is
                        // why the state is assigned on the line before.
                        continue
                    }
                }

                // Without the safe-zone feature neither branch below matches, so even a device
                // with a location keeps the default state.
                val safeZoneFeature = pricePlanService.get().hasSafeZoneFeature(type).blockingGet() as Boolean

                when {
                    // for smartphones, check if location is shared
                    device.type == DeviceType.SmartPhone &&
                        !device.getData(SmartPhoneData::class.java).isShareLocationEnabled && safeZoneFeature ->
                        deviceState.state = DeviceStateType.NotSharingLocation

                    // get the actual location and check how old it is
                    device.data is LocationData && safeZoneFeature -> {
                        val currentLocation = (device.data as LocationData).location
                        val captureTime = currentLocation?.time

                        // A missing location or capture time means the fix cannot be aged, and the
                        // state is then set to null explicitly.
                        if (captureTime != null) {
                            val timeFromNow = DateTimeFormatter2.millisAgo(Date(captureTime))
                            val delay = clientConfigurationService.getDeviceLimit(type)

                            when {
                                // The limit is converted from seconds and the comparison is
                                // strict. With a limit of 300, the threshold is 300000 ms: a fix
                                // 360000 ms old is NotResponding, while one exactly 300000 ms old
                                // goes on to the geofence check.
                                timeFromNow > TimeUnit.SECONDS.toMillis(delay.toLong()) ->
                                    deviceState.state = DeviceStateType.NotResponding

                                else -> {
                                    // check if device is in geofence
                                    // or update  address if available
                                    var foundInEvent: GeofenceEvent? = null

                                    if (geofences != null && pricePlanService.get().isAccountLocked().blockingGet() as Boolean) {
                                        foundInEvent = GeofenceUtils.findInEvent(currentLocation, geofences)
                                    }

                                    when {
                                        // A geofence match takes precedence over geocoding, and
                                        // the matched event's geofence name becomes the status
                                        // text.
                                        foundInEvent != null -> {
                                            deviceState.state = DeviceStateType.InGeofence
                                            deviceState.extra = foundInEvent.geofenceName
                                        }
                                        // With no geofence match and no geocoder, neither branch
                                        // runs and the state stays at its default. Otherwise the
                                        // address found for the current coordinates is formatted
                                        // into the extra.
                                        geocoder != null -> {
                                            deviceState.state = DeviceStateType.ReverseGeocoding
                                            deviceState.extra = AddressFormatter.format(geocoder.getAddress(
                                                currentLocation.latitude, currentLocation.longitude
                                            ))
                                        }
                                    }
                                }
                            }
                        } else {
                            deviceState.state = null
                        }
                    }
                }
            }

            // Every device leaves the loop with a new state, so no state from an earlier run
            // survives.
            device.deviceState = deviceState
        }
    }
}
