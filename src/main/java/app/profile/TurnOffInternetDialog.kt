package app.profile

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class TurnOffInternetDialog(
    private val activity: ProfileDetailsActivity,
    private val profile: Profile,
    private val enabled: Boolean
) : (y6.d_2) -> y6.d_2 {
    override fun invoke(dialogBuilder: y6.d_2): y6.d_2 {
        return dialogBuilder.apply {
            n(null, activity.getString(StringIds.profile_details_turn_off_internet_title))
            y6.d_2.g(this, null, activity.getString(StringIds.profile_details_turn_off_internet_description, profile.name), 4)
            // Only Turn off acts. It passes the current enabled flag, and the action inverts it.
            // Cancel gets no handler.
            y6.d_2.l(this, StringIds.turn_off, TurnOffInternetAction(activity, profile, enabled), 2)
            y6.d_2.i(this, StringIds.cancel, null, 6)
        }
    }
}
