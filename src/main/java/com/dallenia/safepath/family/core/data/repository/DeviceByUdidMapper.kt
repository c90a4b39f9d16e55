package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.Device
import java.util.NoSuchElementException

/**
 * Maps the devices map to the [Device] at given [udid].
 * Emits [NoSuchElementException] when given device cannot be found.
 */
class DeviceByUdidMapper(
        private val udid: String
) : fr.k_2<MutableMap<String, Device>, dr.h_2<Device>> {
    override fun apply(devices: MutableMap<String, Device>): dr.h_2<Device> {
        // A udid that is absent, or that maps to null, fails with NoSuchElementException instead
        // of completing empty.
        return when (val device = devices[udid]) {
            null -> dr.h_2.g(NoSuchElementException())
            else -> dr.h_2.p(device)
        }
    }

}
