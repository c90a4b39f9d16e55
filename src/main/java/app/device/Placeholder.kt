package app.device

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.ProfileType

/**
 * Has no fields, so instances carry no state.
 */
class Placeholder {

    /**
     * Whether a profile of [profileType] holding [devices] may take one more device. A pet or
     * thing profile carries a single tracker; the other types have no per-profile cap. With no
     * type known, no device is added.
     */
    fun canAddDevice(devices: List<Device>, profileType: ProfileType?): Boolean {
        val type = profileType ?: return false
        val max = MAX_DEVICES_PER_PROFILE_TYPE[type] ?: return true
        return devices.size < max
    }

    companion object {
        /** The device limit of each profile type that has one. */
        private val MAX_DEVICES_PER_PROFILE_TYPE = mapOf(ProfileType.Thing to 1)
    }
}
