package app.family.core.common.main.ui.onboarding

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single

/** Onboarding state the permission screens route on: the signed-in user's profile. */
class OnboardingViewModel(private val profileService: ProfileService) {

    /** The current user's profile. */
    fun profile(): Single<Profile> = profileService.getCurrentProfile()
}
