package account.settings

import com.dallenia.safepath.family.core.data.model.Profile
import dr.b_2
import fr.k_2

class ProfileMapper(private val viewModel: AccountServices) : k_2<Profile, b_2> {
    /**
     * Maps the home profile to the home base removal call for it.
     */
    override fun apply(profile: Profile): b_2 {
        return viewModel.profileService.removeHomeBase(profile)
    }
}
