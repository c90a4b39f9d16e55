/*
 * Rx function that takes an edited profile, builds a patch from the held profile to the new one,
 * and sends it through the profile service keyed by the held profile's id.
 */
package app.customfilter

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import java.util.Objects
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable

class ProfileCustomFilterMapper(
    private val repository: ProfileRepository,
    private val profile: Profile,
) : Function<Profile, Completable> {

    override fun apply(newProfile: Profile): Completable {
        val completable = repository.profileService
            .fetchProfile(profile.id, PatchUtils.createPatch(profile, newProfile, false))
        // Throws at once if the service gave no source, before it is wrapped.
        Objects.requireNonNull(completable)
        // Drops any profile the request emits, so subscribers only see completion or an error.
        return MaybeIgnoreElementCompletable<Profile>(completable)
    }
}
