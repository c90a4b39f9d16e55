package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData

/**
 * Devices filter
 */

/*
    Summary: This class filters a list of Device objects by dropping devices whose udid equals the udid or deviceId of any device in a given list. The given devices are returned first, with the remaining filtered devices added at the end.
*/

internal class DeviceFilter(private val devices: List<Device>) :
    io.reactivex.rxjava3.functions.Function<List<Device>, List<Device>> {
    override fun apply(circleDevices: List<Device>): List<Device> {
        val filtered: MutableList<Device> = ArrayList()
        for (circleDevice in circleDevices) {
            var found = false
            for (device in devices) {
                // Smartphones match by the deviceId in their SmartPhoneData, home bases by udid;
                // other device types keep udid null.
                var udid: String? = null
                when {
                    device.type === DeviceType.SmartPhone -> {
                        val spData = device.getData<SmartPhoneData>(SmartPhoneData::class.java)
                        if (spData != null) {
                            udid = spData.deviceId
                        }
                    }
                    device.type === DeviceType.Router -> {
                        udid = device.udid
                    }
                }
                // A null udid matches no circle device, so a circle device without a udid is kept
                // unless another device matches it.
                if (udid != null && udid == circleDevice.udid) {
                    found = true
                    break
                }
            }
            if (!found) {
                filtered.add(circleDevice)
            }
        }

        // The given devices come first in their own order, then the unmatched circle devices. For
        // example, devices [A, B] with circle [X, A2], where A2 matches A, give [A, B, X].
        val result = devices.toMutableList()
        result.addAll(filtered)
        return result
    }

}
