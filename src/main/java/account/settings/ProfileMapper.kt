package account.settings

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class ProfileMapper(private val viewModel: AccountServices) : Function<Profile, Completable> {
    /**
     * Maps the home profile to the home base removal call for it (the home profile is removed).
     */
    override fun apply(profile: Profile): Completable {
        return viewModel.profileService.updateProfile(profile)
    }
}
