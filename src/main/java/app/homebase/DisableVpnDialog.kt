/*
 * Fills a Material dialog with the disable-VPN title, message and an OK button, and returns that
 * same dialog.
 */
package app.homebase

import com.afollestad.materialdialogs.MaterialDialog
import app.resources4.StringIds

val DisableVpnDialog: (MaterialDialog) -> MaterialDialog = { dialog ->
  dialog.apply {
    title(StringIds.disable_vpn_title)
    message(StringIds.disable_vpn_message)
    positiveButton(StringIds.ok, null, DismissDialogFunction.INSTANCE)
  }
}
