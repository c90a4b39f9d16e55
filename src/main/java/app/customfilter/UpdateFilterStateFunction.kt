package app.customfilter

import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

/**
 * The custom filters screen's update of one site's state: sets it on the screen's profile and
 * saves the profile. receiver is the CustomFiltersActivity.
 */
class UpdateFilterStateFunction(
    private val receiver: Any?,
) : (ProfileBlockable, ProfileBlockableState) -> Unit {
    override fun invoke(p0: ProfileBlockable, p1: ProfileBlockableState) {
        val activity = receiver as CustomFiltersActivity
        // The profile is reloaded by id on each call. If none is found, nothing is updated or
        // saved.
        val profile = activity.viewModel.findProfile(activity.profileId)
        if (profile != null) {
            // apply the new state to the site with the same id, then save the profile
            profile.data.sites.firstOrNull { it.id == p0.id }?.state = p1
            // Saved even when no site matched the id; the profile then goes out unchanged.
            activity.saveProfile(profile, null, null)
        }
    }
}
