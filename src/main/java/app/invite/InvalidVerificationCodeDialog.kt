package app.invite

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Built only from string ids; the ok label is shared with the other error dialogs.
 */
object InvalidVerificationCodeDialog : (MaterialDialog) -> MaterialDialog {
    override operator fun invoke(dialog: MaterialDialog): MaterialDialog = dialog.apply {
        MaterialDialog.o(this, StringIds.error_invalid_verification_code_title, null, 2)
        MaterialDialog.g(this, StringIds.error_invalid_verification_code_description, null, 6)
        MaterialDialog.l(this, StringIds.ok, null, 6)
    }
}
