/*
 * Builds a Completable that saves a profile's isDefault flag: it sets the flag on the first
 * profile, diffs it against the second, sends the patch and drops the returned profile.
 */
package app.profile.devices

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import app.device.PatchUtils

class SetDefaultProfileMapper(private val viewModel: ProfileDevicesViewModel, private val enabled: Boolean)
    : Function<Pair<Profile, Profile>, MaybeIgnoreElementCompletable<Profile>> {
    override fun apply(pair: Pair<Profile, Profile>): MaybeIgnoreElementCompletable<Profile> {
        with(viewModel) {
            return MaybeIgnoreElementCompletable(profileService.fetchProfile(pair.first.id,
                PatchUtils.createPatch(pair.first.apply {
                    data.isDefault = enabled
                }, pair.second, true)))
        }
    }
}
