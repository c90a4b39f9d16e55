/*
 * Singleton that fills a MaterialDialog with the no-VPN turn-off-internet title and message and a
 * single OK button, then returns that dialog.
 */
package app.detail.actions

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog

object TurnOffInternetNoVpnDialog : Function1<MaterialDialog, MaterialDialog> {
    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        return dialog.apply {
            title(StringIds.dialog_turn_off_internet_no_vpn_title)
            message(StringIds.dialog_turn_off_internet_device_no_vpn_message)
            positiveButton(StringIds.ok)
        }
    }
}
