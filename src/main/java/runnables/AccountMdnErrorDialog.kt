/*
 * Fills a given MaterialDialog with the ACCOUNT_MDN contact error title, a description string and
 * one OK button, and returns that same dialog so it can be passed in as a dialog transform.
 */
package runnables

import app.resources4.ColorIds
import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class AccountMdnErrorDialog : (MaterialDialog) -> MaterialDialog {
    override fun invoke(b: MaterialDialog): MaterialDialog {
        b.title(ContactErrorType.ACCOUNT_MDN.message)
        b.message(StringIds.usage_number_in_account_error_desc)
        b.positiveButton(StringIds.ok)
        // The button is tinted only after positiveButton has created it, using the shared main
        // dialog button color.
        b.getActionButton(WhichButton.POSITIVE).updateTextColor(b.context.getColor(ColorIds.dialog_button_main))
        return b
    }

    companion object {
        /**
         * A single shared instance is enough because the transform keeps no state.
         */
        @JvmField
        val INSTANCE = AccountMdnErrorDialog()
    }
}
