/*
 * Saves an edited profile. editor runs on the freshly loaded profile t, PatchUtils builds a patch
 * from that result and the stored profile, and profileService.fetchProfile sends it under the
 * stored profile's id, with any returned value ignored.
 */
package activity.main

import app.device.PatchUtils
import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable

class ProfileUpdater(
    private val presenter: MainViewModel, private val profile: Profile,
    private val editor: (Profile) -> Profile
) : Function<Profile, Completable> {
    override fun apply(t: Profile): Completable {
        // editor may change t in place before returning it, as ShareLocationEnabler does.
        return MaybeIgnoreElementCompletable(
            presenter.profileService
                .fetchProfile(
                    profile.id,
                    PatchUtils.createPatch(
                        editor(t),
                        profile,
                        true
                    )
                )
        )
    }
}
