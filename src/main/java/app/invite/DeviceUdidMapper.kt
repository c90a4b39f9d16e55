package app.invite

import com.dallenia.safepath.family.core.data.model.Device

class DeviceUdidMapper(
    private val viewModel: DeviceInviteViewModel
) : fr.k_2<Device, dr.u_2<Device>> {

    override fun apply(device: Device): dr.u_2<Device> =
        viewModel.deviceService.unlinkDevice(device.udid).i(dr.u_2.r(device))

}
