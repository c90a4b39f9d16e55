package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Applies [updater] to a freshly loaded copy of the profile and saves the result. [originalProfile]
 * is the profile as it was loaded before the change.
 */
class ProfileUpdateMapper(
    private val owner: ProfileUpdater,
    private val originalProfile: Profile,
    private val updater: (Profile) -> Profile
) : Function<Profile, Completable> {
    override fun apply(profile: Profile): Completable {
        // Sent as the JSON Patch from the original to the changed profile (updateProfile(Profile) deletes it).
        return owner.profileService.updateProfile(originalProfile.id, app.device.PatchUtils.createPatch(updater(profile), originalProfile, true))
            .ignoreElement()
    }
}
