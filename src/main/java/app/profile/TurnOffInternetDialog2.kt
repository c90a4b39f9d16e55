/*
 * Fills a MaterialDialog that warns about turning off internet on some devices. It has an OK
 * button that runs ToggleInternetAction and a Cancel button with no action.
 */
package app.profile

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class TurnOffInternetDialog2(private val activity: ProfileDetailsActivity, private val profile: Profile, private val allowVpn: Boolean) : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(builder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        with(builder) {
            this.title(StringIds.profile_details_turn_off_internet_no_vpn_title, null)
            this.message(StringIds.profile_details_turn_off_internet_no_vpn_on_some_devices_description, null)
            // The title and message stay fixed whatever allowVpn is. allowVpn, the activity and
            // the profile reach only ToggleInternetAction, which runs on OK.
            this.positiveButton(StringIds.ok, null, ToggleInternetAction(activity, profile, allowVpn))
            this.negativeButton(StringIds.cancel, null, null)
            return this
        }
    }
}
