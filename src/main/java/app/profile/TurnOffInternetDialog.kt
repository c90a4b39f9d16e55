/*
 * Builds the turn-off-internet confirmation dialog for one profile, with a title, a description
 * formatted with the profile name, a Turn off button and a Cancel button with no handler.
 */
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
            title(null, activity.getString(StringIds.profile_details_turn_off_internet_title))
            this.message(null, activity.getString(StringIds.profile_details_turn_off_internet_description, profile.name))
            // Turn off hands activity, profile and enabled to TurnOffInternetAction, which sets
            // internet mode to !enabled, so enabled true switches the internet off.
            this.positiveButton(StringIds.turn_off, null, TurnOffInternetAction(activity, profile, enabled))
            this.negativeButton(StringIds.cancel, null, null)
        }
    }
}
