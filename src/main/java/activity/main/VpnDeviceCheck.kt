/*
 * Tells whether any non-router device belongs to a Child or Home profile and is either a profile
 * device or a smartphone with VPN enabled. Devices are checked in list order, each with a blocking
 * profile lookup, and the first match returns true; an empty list gives false.
 */
package activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import io.reactivex.rxjava3.functions.Function

class VpnDeviceCheck(private val presenter: MainViewModel) : Function<List<Device>, Boolean> {
    override fun apply(p1: List<Device>): Boolean {
        p1.forEach {
            if (it.type == DeviceType.Router) {
                // return@forEach skips only this device, acting like continue.
                return@forEach
            }
            val profile: Profile? = presenter.profileService.getProfileById(it.profile).blockingGet()
            // The SmartPhoneData type check runs before getData, so getData is only reached for
            // smartphone data.
            if (null != profile && listOf(ProfileType.Child, ProfileType.Home).contains(profile.type) && (it.type == DeviceType.ProfileDevice || it.data is SmartPhoneData && it.getData(
                    SmartPhoneData::class.java
                ).isVpnEnabled)
            ) {
                return true
            }
        }

        return false
    }
}
