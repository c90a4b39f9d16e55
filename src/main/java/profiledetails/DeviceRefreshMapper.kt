package profiledetails

import app.profile.DeviceLocationManager
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** Reloads one of the profile's devices from the server into the store. */
class DeviceRefreshMapper(private val viewModel: DeviceLocationManager) : Function<Device, Completable> {
    override fun apply(device: Device): Completable = viewModel.deviceService.refreshDevice(device.udid)
}
