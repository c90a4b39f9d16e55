package app.customfilter

import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the activity's two-argument updateCustomFilterState. The descriptor string
 * must match that method's JVM signature.
 */
class UpdateFilterStateFunction(
    receiver: Any?,
) : FunctionReferenceImpl(2,
    receiver,
    CustomFiltersActivity::class.java,
    "updateCustomFilterState",
    "updateCustomFilterState(Lcom/dallenia/safepath/family/core/data/model/ProfileBlockable;Lcom/dallenia/safepath/family/core/data/model/ProfileBlockableState;)V",
    0), (ProfileBlockable, ProfileBlockableState) -> Unit {
    override fun invoke(p0: ProfileBlockable, p1: ProfileBlockableState) {
        val activity = receiver as CustomFiltersActivity
        // The profile is reloaded by id on each call. If none is found, nothing is updated or
        // saved.
        val profile = activity.profileRepository.findProfile(activity.profileId)
        if (profile != null) {
            // apply the new state to the site with the same id, then save the profile
            profile.data.sites.firstOrNull { it.id == p0.id }?.state = p1
            // Saved even when no site matched the id; the profile then goes out unchanged.
            activity.updateProfile(profile, null, null)
        }
    }
}
