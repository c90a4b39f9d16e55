package profiledetails

import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Function

/**
 * Turns each emitted device list into its devices, so every device is handled on its own.
 */
class DeviceListFlattener : Function<List<Device>, Iterable<Device>> {
    override fun apply(devices: List<Device>): Iterable<Device> = devices

    companion object {
        @JvmField
        val INSTANCE = DeviceListFlattener()
    }
}
