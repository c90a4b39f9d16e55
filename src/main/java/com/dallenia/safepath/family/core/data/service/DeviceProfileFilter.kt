/*
 * RxJava mapping step that keeps only devices whose profile equals the given id, keeping their
 * order.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Function

class DeviceProfileFilter(private val profileId: Long) : Function<List<Device>, List<Device>> {

    override fun apply(devices: List<Device>): List<Device> =
        devices.filter { it.profile == profileId }
}
