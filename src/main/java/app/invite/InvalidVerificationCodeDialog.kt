package app.invite

import app.resources4.StringIds
import y6.d_2

/**
 * Built only from string ids; the ok label is shared with the other error dialogs.
 */
object InvalidVerificationCodeDialog : (d_2) -> d_2 {
    override operator fun invoke(dialog: d_2): d_2 = dialog.apply {
        d_2.o(this, StringIds.error_invalid_verification_code_title, null, 2)
        d_2.g(this, StringIds.error_invalid_verification_code_description, null, 6)
        d_2.l(this, StringIds.ok, null, 6)
    }
}
