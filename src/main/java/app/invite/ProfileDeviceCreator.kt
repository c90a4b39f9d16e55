/*
 * Turns an OTP credential into a saved smartphone device for the given profile, and maps the save
 * result through an OtpCodeMapper built from the same credential.
 */
package app.invite

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential

class ProfileDeviceCreator(
    private val profile: Profile,
    private val inviteServices: InviteServices
) : io.reactivex.rxjava3.functions.Function<OtpCredential, io.reactivex.rxjava3.core.Single<*>> {

    override fun apply(item: OtpCredential): io.reactivex.rxjava3.core.Single<*> {
        val device = Device().apply {
            // Inside apply, a bare profile means the Device's own property, so the qualifier is
            // needed to read the constructor's profile.
            profile = this@ProfileDeviceCreator.profile.id
            name = this@ProfileDeviceCreator.profile.name
            // The credential's code becomes the device's udid.
            udid = item.code
            type = DeviceType.SmartPhone
        }
        return inviteServices.deviceService.saveDevice(device).map(OtpCodeMapper(item))
    }
}
