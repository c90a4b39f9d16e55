package runnables

import app.resources4.ColorIds
import app.resources4.StringIds
import app.dialog.DialogBuilder
import app.dialog.DialogButton
import app.dialog.action.getActionButton

/**
 * Shown when validation reports the number as belonging to the account. It holds no state, so
 * INSTANCE is shared.
 */
class AccountMdnErrorDialog : (DialogBuilder) -> DialogBuilder {
    override fun invoke(b: DialogBuilder): DialogBuilder {
        // The title is the ACCOUNT_MDN error type's message resource.
        b.title(ContactErrorType.ACCOUNT_MDN.message)
        b.message(StringIds.usage_number_in_account_error_desc)
        b.positive(StringIds.ok)
        b.getActionButton(DialogButton.POSITIVE).setTextColor(b.context.getColor(ColorIds.dialog_button_main))
        return b
    }

    companion object {
        @JvmField
        val INSTANCE = AccountMdnErrorDialog()
    }
}
