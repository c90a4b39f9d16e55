/*
 * Turns a circle device into the app's Device. toSafePathDevice finds the list entry with the same
 * uid, the app profile linked to the given circle profile, and the stored profile device whose id
 * equals the colon-free uid. It then builds the Device from that entry.
 */
package com.dallenia.safepath.family.core.data.model.circle

import com.dallenia.safepath.family.core.data.model.Classification
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.ProfileDeviceData
import java.util.Locale

data class CircleDevice(
    val displayName: String?,
    val uid: String,
    val classification: Classification?,
    val mode: InternetMode?,
    val isGo: Boolean
) {
    private fun toDevice(profile: Profile?, device: ProfileDevice?): Device {
        return Device().apply {
            udid = deviceIdWithoutColons
            // Prefers the stored profile device's name, then the display name, then the lowercased
            // colon-free uid.
            name = device?.name ?: safeDisplayName
            data = ProfileDeviceData(
                classification?.copy(),
                mode
            )
            setCircleGoDevice(isGo)
            type = DeviceType.ProfileDevice
            this.profile = profile?.id
        }
    }

    /**
     * Returns null only when no entry in circleOnlyDevices shares this uid. A missing profile or
     * profile device just leaves those parts unset.
     */
    fun toSafePathDevice(
        circleOnlyDevices: List<CircleDevice>,
        safePathProfiles: List<Profile>,
        circleProfile: CircleProfile,
        safePathProfileDevices: List<ProfileDevice>
    ): Device? = circleOnlyDevices.find { it.uid == uid }?.let { device ->
        val deviceIdWithoutColons = device.deviceIdWithoutColons
        safePathProfiles.find {
            // Matches by parsing each app profile's stored circle id to Long; profiles without a
            // circle id are skipped.
            it.circleProfileId != null && circleProfile.pid == it.circleProfileId!!.toLong()
        }.let { profile ->
            safePathProfileDevices.find {
                deviceIdWithoutColons == it.id
            }.let { profileDevice ->
                device.toDevice(profile, profileDevice)
            }
        }
    }

    /**
     * For example, uid "a1:b2:c3" gives "a1b2c3", the form compared with profile device ids.
     */
    private val deviceIdWithoutColons: String
        get() = uid.replace(":", "")

    private val safeDisplayName: String
        get() = displayName ?: deviceIdWithoutColons.lowercase(Locale.getDefault())
}
