package app.profile

import app.resources4.StringIds

/**
 * A dialog that only informs, with a title, text and an OK button without a handler.
 */
object RalvaRelDialog: (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        return dialogBuilder.apply {
            com.afollestad.materialdialogs.MaterialDialog.o(this, StringIds.network_limits_cannot_be_managed_title, null, 2)
            com.afollestad.materialdialogs.MaterialDialog.g(this, StringIds.network_limits_no_active_devices_text, null, 6)
            com.afollestad.materialdialogs.MaterialDialog.l(this, StringIds.ok, null, 6)
        }
    }
}
