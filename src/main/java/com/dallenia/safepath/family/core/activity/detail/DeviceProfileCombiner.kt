/*
 * Pairs a fixed device with each incoming value cast to Profile, as an RxJava mapping function; T
 * and R are unused.
 */
package com.dallenia.safepath.family.core.activity.detail

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class DeviceProfileCombiner<T, R>(val device: Device) : Function<Any?, Any?> {
    override fun apply(profile: Any?): Any? {
        return Pair(device, profile as Profile)
    }
}
