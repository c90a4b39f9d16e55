package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact

/**
 * One id serves two roles: it stamps contacts and picks the device whose udid matches.
 */
class ContactDeviceFilter(val deviceId: String?) : io.reactivex.rxjava3.functions.Function<UsageControlsContact, UsageControlsContact>, io.reactivex.rxjava3.functions.Predicate<Device> {

    override fun apply(contact: UsageControlsContact): UsageControlsContact {
        // Changes and returns the same contact object; no copy is made.
        contact.deviceId = deviceId
        return contact
    }

    override fun test(device: Device): Boolean {
        return device.udid == deviceId
    }

}
