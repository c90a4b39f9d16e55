/*
 * Fills a given MaterialDialog with the invalid-phone-number title and message and one OK button
 * tinted with the main dialog button color, then returns the same dialog for use as a transform.
 */
package runnables

import app.resources4.ColorIds
import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class InvalidPhoneNumberDialog : (MaterialDialog) -> MaterialDialog {
    override fun invoke(b: MaterialDialog): MaterialDialog {
        b.title(StringIds.validate_invalid_phone_number_invalid_title)
        b.message(StringIds.validate_invalid_phone_number)
        b.positiveButton(StringIds.ok)
        b.getActionButton(WhichButton.POSITIVE).updateTextColor(b.context.getColor(ColorIds.dialog_button_main))
        return b
    }

    companion object {
        /**
         * The transform keeps no state, so callers can share this one instance.
         */
        @JvmField
        val INSTANCE = InvalidPhoneNumberDialog()
    }
}
