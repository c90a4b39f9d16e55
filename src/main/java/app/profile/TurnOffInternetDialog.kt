package app.profile

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class TurnOffInternetDialog(
    private val activity: ProfileDetailsActivity,
    private val profile: Profile,
    private val enabled: Boolean
) : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        return dialogBuilder.apply {
            n(null, activity.getString(StringIds.profile_details_turn_off_internet_title))
            com.afollestad.materialdialogs.MaterialDialog.g(this, null, activity.getString(StringIds.profile_details_turn_off_internet_description, profile.name), 4)
            // Only Turn off acts. It passes the current enabled flag, and the action inverts it.
            // Cancel gets no handler.
            com.afollestad.materialdialogs.MaterialDialog.l(this, StringIds.turn_off, TurnOffInternetAction(activity, profile, enabled), 2)
            com.afollestad.materialdialogs.MaterialDialog.i(this, StringIds.cancel, null, 6)
        }
    }
}
