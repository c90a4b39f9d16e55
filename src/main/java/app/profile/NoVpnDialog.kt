package app.profile

import app.resources4.StringIds

/**
 * A dialog that only informs, with a single OK button and no handler.
 */
object NoVpnDialog: (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        return dialogBuilder.apply {
            com.afollestad.materialdialogs.MaterialDialog.o(this, StringIds.profile_details_turn_off_internet_no_vpn_title, null, 2)
            com.afollestad.materialdialogs.MaterialDialog.g(this, StringIds.profile_details_turn_off_internet_no_vpn_on_any_devices_description, null, 6)
            com.afollestad.materialdialogs.MaterialDialog.l(this, StringIds.ok, null, 6)
        }
    }
}
