package activity.main

import app.device.PatchUtils
import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import dr.b_2
import fr.k_2
import mr.p_2

class ProfileUpdater(
    private val presenter: MainViewModel, private val profile: Profile,
    private val editor: (Profile) -> Profile
) : k_2<Profile, b_2> {
    /**
     * editor runs on the incoming profile t and may mutate it. The patch is compared against the
     * profile captured at construction, whose id is used.
     */
    override fun apply(t: Profile): b_2 {
        return p_2(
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
