package com.dallenia.safepath.family.core.data.model

/**
 * The data of a profile device (a device the family knows through its profile, such as one seen
 * on the home router): its classification and its internet mode. Internet counts as enabled
 * unless the mode is Pause.
 */
class ProfileDeviceData(
    var classification: Classification? = null,
    var mode: InternetMode? = null
) : DeviceData() {
    val isInternetEnabled: Boolean
        get() = mode != InternetMode.Pause

    override fun toString(): String = "ProfileDeviceData(classification=$classification, mode=$mode) " + super.toString()
}
