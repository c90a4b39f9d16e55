/*
 * Configures a MaterialDialog for the turn-off-internet no-VPN case, using string resources for a
 * title and a message about no VPN on any devices, plus an OK button without a handler.
 */
package app.profile

import app.resources4.StringIds

object NoVpnDialog: (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        return dialogBuilder.apply {
            this.title(StringIds.profile_details_turn_off_internet_no_vpn_title, null)
            this.message(StringIds.profile_details_turn_off_internet_no_vpn_on_any_devices_description, null)
            this.positiveButton(StringIds.ok, null, null)
        }
    }
}
