package handlers

import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the profile's device to the name the limit screen shows in its subtitle; a device without
 * a name gives an empty string.
 */
object DeviceMapper : Function<Device, String> {
    override fun apply(device: Device): String = device.name ?: ""
}
