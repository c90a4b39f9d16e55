package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function5

/**
 * The state after an internet pause change: own profile and device, whether the internet is on
 * now, whether the family has a managed device and whether the plan allows pausing.
 */
object PauseStateCombiner : Function5<Profile, Device, Boolean, Boolean, Boolean, MainViewModel.ProfileStatus> {
    override fun apply(
        profile: Profile,
        device: Device,
        internetEnabled: Boolean,
        hasManagedDevices: Boolean,
        pauseAllowed: Boolean
    ) = MainViewModel.ProfileStatus(device, profile).apply {
        internetPaused = internetEnabled
        isFamilyEmpty = !hasManagedDevices
        pauseInternetAllowed = pauseAllowed
    }
}
