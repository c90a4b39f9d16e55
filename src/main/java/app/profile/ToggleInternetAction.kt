package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class ToggleInternetAction(
    private val activity: ProfileDetailsActivity,
    private val profile: Profile,
    private val enabled: Boolean
) : (y6.d_2) -> Unit {
    override fun invoke(dialogBuilder: y6.d_2) {
        // Sends the inverse of enabled for this profile's id, converted to Long.
        activity.setInternetMode(profile.id.toLong(), !enabled)
    }
}
