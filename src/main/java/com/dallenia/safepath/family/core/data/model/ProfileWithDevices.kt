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

    /**
     * The device whose location stands for the profile, picked by the selector's rules (an
     * app.common2.DeviceSelector, which is such a function).
     */
    fun getLocationDevice(selector: (List<Device>) -> Device?): Device? = selector(devices)
}
