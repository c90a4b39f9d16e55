package app.timelimit.weekend

import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Maybe

/**
 * Holds the ProfileService so it lives as long as the ViewModel.
 */
class ProfileViewModel(val profileService: ProfileService) : ViewModel() {

    /** The profile reads and patches the weekend screen makes, through the ProfileService. */
    val profileRepository: Repository = Repository()

    inner class Repository {
        /** The stored profile for the id, or null when none is stored. */
        fun getProfile(id: Long): Profile? = profileService.getProfileByIdSync(id)

        /** Sends the patch (changed flag, JSON patch) for the profile and gives the updated one. */
        fun updateProfile(id: Long, patch: Pair<Boolean, String>): Maybe<Profile> =
            profileService.fetchProfile(id, patch)
    }
}
