/*
 * Stores the ids of a profile's devices on the device list activity as a mutable list, or as a new
 * empty list when devices is null or empty.
 */
package com.dallenia.safepath.family.core.activity.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer
class ProfileDevicesConsumer(private val activity: HomeBaseDeviceListActivity) :
    Consumer<Profile> {

    override fun accept(profile: Profile) {
        activity.deviceIds = if (!profile.data.devices.isNullOrEmpty()) {
            profile.data.devices.map { it.id }.toMutableList()
        } else {
            ArrayList()
        }
    }
}
