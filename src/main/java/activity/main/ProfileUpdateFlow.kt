/*
 * Reloads the profile with profileId and flat-maps it into a ProfileUpdater, with the incoming p1
 * as the patch base and editor as the change, giving a Completable.
 */
package activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class ProfileUpdateFlow(
    private val presenter: MainViewModel, private val profileId: Long,
    private val editor: (Profile) -> Profile
) : Function<Profile, Any> {

    override fun apply(p1: Profile): Any {
        return presenter.profileService.getProfileById(profileId)
            .flatMapCompletable(ProfileUpdater(presenter, p1, editor))
    }
}
