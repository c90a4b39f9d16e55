package com.dallenia.safepath.family.core.data.model

/**
 * A profile with its devices. defaultDevice is the device marked as the profile's default, or
 * null when none is.
 */
data class ProfileWithDevices(
    val profile: Profile,
    val devices: List<Device>
) {
    val defaultDevice: Device?
        get() = devices.firstOrNull { it.isDefault }
}
