/*
 * Function5 that combines five RxJava results into a ProfileStatus. The profile, the device and
 * three permission flags are set, and the remaining flags keep their false defaults. Its argument
 * order puts profile before device, the reverse of the ProfileStatus constructor.
 */
package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel.ProfileStatus
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function5

object ProfileStatusCombiner : Function5<Profile, Device, Boolean, Boolean, Boolean, ProfileStatus> {
    override fun apply(profile: Profile,
                   device: Device,
                   pauseInternetAllowed: Boolean,
                   checkInAllowed: Boolean,
                   safeZonesAllowed: Boolean) =
            ProfileStatus(device, profile).also {
                it.pauseInternetAllowed = pauseInternetAllowed
                it.checkInAllowed = checkInAllowed
                it.safeZonesAllowed = safeZonesAllowed
            }
}
