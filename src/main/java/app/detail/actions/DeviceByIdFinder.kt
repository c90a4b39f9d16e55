/*
 * Picks one device out of a list as an RxJava map step. It returns the first entry whose
 * identifier equals the id given at construction, and throws an unknown-error RepositoryException
 * when none matches.
 */
package app.detail.actions

import api.error.ErrorType
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.ProfileDeviceData
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.functions.Function

// Smartphones match on their hardware device id, profile devices on their udid.
class DeviceByIdFinder(private val deviceId: String) : Function<List<Device>, Device> {

    /**
     * Devices whose data is neither type never match. An empty list throws, and when several
     * devices match, the earliest in list order wins.
     */
    override fun apply(devices: List<Device>): Device = devices
        .firstOrNull { device ->
            (device.data is SmartPhoneData
                    && (device.data as SmartPhoneData).deviceId == deviceId)
                    || (device.data is ProfileDeviceData && device.udid == deviceId)
        } ?: throw RepositoryException(ErrorType.UNKNOWN_ERROR)
}
