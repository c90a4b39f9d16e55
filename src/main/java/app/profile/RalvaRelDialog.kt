/*
 * Configures a MaterialDialog from string resources, with a title saying network limits cannot be
 * managed, a message about no active devices, and an OK button with no click handler.
 */
package app.profile

import app.resources4.StringIds

object RalvaRelDialog: (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        return dialogBuilder.apply {
            this.title(StringIds.network_limits_cannot_be_managed_title, null)
            this.message(StringIds.network_limits_no_active_devices_text, null)
            this.positiveButton(StringIds.ok, null, null)
        }
    }
}
