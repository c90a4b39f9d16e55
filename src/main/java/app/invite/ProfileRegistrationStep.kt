/*
 * Fetches an OTP credential for the profile's type and chains ProfileDeviceCreator to save a
 * smartphone device for that profile.
 */
package app.invite

import com.dallenia.safepath.family.core.data.model.Profile

class ProfileRegistrationStep(
    private val inviteServices: InviteServices
) : io.reactivex.rxjava3.functions.Function<Profile, Any> {

    override fun apply(item: Profile): Any =
        inviteServices.authService.getOtpCredential(item.type).flatMap(
            ProfileDeviceCreator(item, inviteServices)
        )
}
