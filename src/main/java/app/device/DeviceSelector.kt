/*
 * Works out which of a profile's devices counts as its default carrier device, and what state the
 * device list is in. Both public lookups are built from the same test: a device is active when it
 * is confirmed and its data holds a phone number. getProfileCarrierDeviceInfo checks the first
 * default-flagged device in a fixed order before it counts the active devices.
 */
package app.device

import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.PhoneNumberData
import com.dallenia.safepath.family.core.data.model.ProfileCarrierDeviceInfo

class DeviceSelector {
    /**
     * Returns the first device that is both flagged default and active, so a default device that
     * is still pending or has no number gives null.
     */
    fun findDefaultDevice(devices: List<Device>): Device? {
        return devices.find { it.isDefault && isActiveDevice(it) }
    }

    fun getProfileCarrierDeviceInfo(devices: List<Device>): ProfileCarrierDeviceInfo {
        // Takes the first default-flagged device whatever its status, so each failing check below
        // can report why it is unusable.
        val defaultDevice = devices.find { it.isDefault }
        return if (defaultDevice == null) {
            ProfileCarrierDeviceInfo(device = null, status = CarrierDeviceStatus.NoDevices)
        } else if (defaultDevice.status != DeviceStatus.CONFIRMED) {
            ProfileCarrierDeviceInfo(device = null, status = CarrierDeviceStatus.PendingDefault)
        } else if (!hasPhoneNumber(defaultDevice)) {
            ProfileCarrierDeviceInfo(device = null, status = CarrierDeviceStatus.NoNumberOnDefault)
        } else {
            // Here the default is confirmed and has a number, so findDefaultDevice returns that
            // same device.
            ProfileCarrierDeviceInfo(
                device = findDefaultDevice(devices),
                status = when (devices.filter { isActiveDevice(it) }.size) {
                    0 -> CarrierDeviceStatus.NoDevices
                    1 -> CarrierDeviceStatus.OneDevice
                    else -> CarrierDeviceStatus.MultipleDevices
                }
            )
        }
    }

    fun isActiveDevice(device: Device) =
        device.run { status == DeviceStatus.CONFIRMED && hasPhoneNumber(device) }

    fun hasPhoneNumber(device: Device): Boolean {
        // Data of any type other than PhoneNumberData, or a null number, counts as having no phone
        // number.
        val phoneNumber = (device.data as? PhoneNumberData)?.phoneNumber
        return phoneNumber != null
    }
}
