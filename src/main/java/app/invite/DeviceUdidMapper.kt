/*
 * Unlinks a device by its udid through the device service and, once that completes, emits the same
 * device. If the unlink fails, the error is emitted instead.
 */
package app.invite

import com.dallenia.safepath.family.core.data.model.Device

class DeviceUdidMapper(
    private val viewModel: DeviceInviteViewModel
) : io.reactivex.rxjava3.functions.Function<Device, io.reactivex.rxjava3.core.Single<Device>> {

    override fun apply(device: Device): io.reactivex.rxjava3.core.Single<Device> =
        viewModel.deviceService.unlinkDevice(device.udid).andThen(io.reactivex.rxjava3.core.Single.just(device))

}
