/*
 * Configures a dialog with the disable-VPN title and message, whose OK button only dismisses it
 * through DismissDialogAction2.
 */
package app.homebase

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog

object DisableVpnConfirmDialogBuilder : (MaterialDialog) -> MaterialDialog {
    override fun invoke(it: MaterialDialog): MaterialDialog =
        it.apply {
            title(StringIds.disable_vpn_title)
            message(StringIds.disable_vpn_message)
            positiveButton(StringIds.ok, click = DismissDialogAction2)
        }
}
