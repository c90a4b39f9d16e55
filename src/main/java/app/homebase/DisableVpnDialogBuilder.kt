/*
 * Sets the same disable-VPN title and message as the confirm variant, but its OK button runs
 * ClosePromptAction rather than a plain dismiss.
 */
package app.homebase

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog

object DisableVpnDialogBuilder : (MaterialDialog) -> MaterialDialog {
    override fun invoke(it: MaterialDialog): MaterialDialog =
        it.apply {
            title(StringIds.disable_vpn_title)
            message(StringIds.disable_vpn_message)
            positiveButton(StringIds.ok, click = ClosePromptAction)
        }
}
