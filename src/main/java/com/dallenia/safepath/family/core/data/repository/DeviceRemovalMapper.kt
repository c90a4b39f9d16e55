/*
 * Removes one device from the devices map by its udid, hands the map to the repository cache, and
 * returns a Completable that finishes at once.
 */
package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.Device

/**
 * Removes the given [Device] from the devices map and caches the remaining devices.
 */
class DeviceRemovalMapper(
        private val device: Device,
        private val repository: CircleDevicesRepository
) : io.reactivex.rxjava3.functions.Function<MutableMap<String, Device>, io.reactivex.rxjava3.core.Completable> {

    override fun apply(devices: MutableMap<String, Device>): io.reactivex.rxjava3.core.Completable {
        // Changes the passed map itself; a udid that is not in the map leaves it unchanged, and
        // the map is still cached.
        devices.remove(device.udid)
        repository.cacheDevices(devices)
        return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
