/*
 * Rx step that sets the first profile of the pair to Filter or None from the constructor flag. It
 * then sends a patch, built from that changed profile and the second profile, to the profile
 * service under the constructor profile's id, and completes when the call finishes, discarding its
 * result.
 */
package account.settings

import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.Profile
import app.device.PatchUtils

class ProfileModeUpdater(private val owner: AccountServices, private val profile: Profile, private val internetFilter: Boolean) : io.reactivex.rxjava3.functions.Function<Pair<Profile, Profile>, io.reactivex.rxjava3.core.CompletableSource> {
    override fun apply(t: Pair<Profile, Profile>): io.reactivex.rxjava3.core.CompletableSource {
        val profiles = t
        val profileService = owner.profileService
        val id = profile.id
        val updated = profiles.first
        // A profile with null data keeps its mode unchanged, and createPatch is still called with
        // it.
        updated.data?.setMode(if (internetFilter) InternetMode.Filter else InternetMode.None)
        val update = profileService.fetchProfile(id, PatchUtils.createPatch(updated, profiles.second, true))
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(update)
    }
}
