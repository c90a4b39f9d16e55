package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Runs the profile update and the device assignment for the profile's id, then emits the profile.
 */
class ProfileDeviceAssignmentMapper(val owner: HomeBaseViewModel) : Function<Profile, Single<Profile>> {

    /**
     * The profile update takes the profile, the device assignment only profile.id; a non-Profile
     * input fails the cast before either call is made.
     */
    override fun apply(t: Profile): Single<Profile> {
        val profile = t
        return owner.profileService.saveProfileAsync(profile)
                .andThen(owner.deviceService.assignDevices(profile.id))
                .andThen(Single.just(profile))
    }
}
