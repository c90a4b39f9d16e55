/*
 * Fills a given dialog with the invalid-verification-code title, message and an OK button, and
 * returns that same dialog.
 */
package app.invite

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog

object InvalidVerificationCodeDialog : (MaterialDialog) -> MaterialDialog {
    override operator fun invoke(dialog: MaterialDialog): MaterialDialog = dialog.apply {
        title(StringIds.error_invalid_verification_code_title)
        message(StringIds.error_invalid_verification_code_description)
        positiveButton(StringIds.ok)
    }
}
