package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.Device
import java.util.NoSuchElementException

/**
 * Maps the devices map to the [Device] at given [udid].
 * Emits [NoSuchElementException] when given device cannot be found.
 */
class DeviceByUdidMapper(
        private val udid: String
) : io.reactivex.rxjava3.functions.Function<MutableMap<String, Device>, io.reactivex.rxjava3.core.Flowable<Device>> {
    override fun apply(devices: MutableMap<String, Device>): io.reactivex.rxjava3.core.Flowable<Device> {
        // A udid that is absent, or that maps to null, fails with NoSuchElementException instead
        // of completing empty.
        return when (val device = devices[udid]) {
            null -> io.reactivex.rxjava3.core.Flowable.error(NoSuchElementException())
            else -> io.reactivex.rxjava3.core.Flowable.just(device)
        }
    }

}
