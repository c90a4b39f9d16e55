package app.homebase

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.homebase.data.model.Version
import dt.s0_2
import io.reactivex.rxjava3.functions.Function as k_2

class CreateHomeBaseDeviceMapper(private val viewModel: HomeBaseViewModel,
                                 private val udid: String,
                                 private val deviceName: String,
                                 private val host: String,
                                 private val firmwareVersion: Version,
                                 private val ssid: String) : k_2<Any, Any> {

    override fun apply(o: Any): Any {
        // Input must be the Home Profile; its id becomes the owner of the new device.
        val profile = o as Profile
        return with(viewModel) {
            // The device lookup by udid and the save of a new device are combined.
            // DeviceSetupMapper and CreateProfileErrorMapper both receive this same profile.
            io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(io.reactivex.rxjava3.internal.operators.single.SingleMap(mr.x_2(mr.t_2(pr.m_2(deviceService.fetchDeviceById(udid), s0_2.d)),
                deviceService.saveDevice(Device().apply {
                    this.profile = profile.id
                    this.udid = this@CreateHomeBaseDeviceMapper.udid
                    name = deviceName
                    type = DeviceType.Router
                    // The saved device is always a default Router under the given udid and name.
                    default = true
                })), DeviceSetupMapper(viewModel, udid, host, firmwareVersion,
                ssid, profile)), CreateProfileErrorMapper(viewModel, profile))
        }
    }

}
