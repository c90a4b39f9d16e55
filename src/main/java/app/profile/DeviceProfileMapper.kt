package app.profile

import com.dallenia.safepath.family.core.data.model.Device

class DeviceProfileMapper(val owner: DeviceLocationManager) : fr.k_2<Device, dr.b_2> {
    override fun apply(device: Device): dr.b_2 {
        // Devices that cannot be located map to kr.f_2.a instead of locateDevice.
        return if (this.owner.deviceLocationUtils.isLocatable(device)) this.owner.locateDevice(device) else kr.f_2.a
    }
}
