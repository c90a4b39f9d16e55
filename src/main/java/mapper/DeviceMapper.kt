package mapper

import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Function

/** A device's profile id: the profile this device belongs to. */
object DeviceMapper : Function<Device, Long> {
    override fun apply(device: Device): Long = device.profile
}
