/*
 * Rx function that picks the first device in a list matching the given id. Smartphone data matches
 * on its deviceId and profile-device data on the device's udid, while other data types never
 * match. When nothing matches, it throws a RepositoryException with UNKNOWN_ERROR, which fails the
 * stream.
 */
package app.detail.actions

import api.error.ErrorType
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.ProfileDeviceData
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.exception.RepositoryException

internal class DeviceFinder<T, R>(private val deviceId: String) : io.reactivex.rxjava3.functions.Function<List<Device>, Device> {
    @Throws(RepositoryException::class)
    override fun apply(devices: List<Device>): Device {
        return devices.find { device ->
            val data = device.data
            (data is SmartPhoneData && data.deviceId == deviceId)
                    || (data is ProfileDeviceData && device.udid == deviceId)
        } ?: throw RepositoryException(ErrorType.UNKNOWN_ERROR)
    }
}
