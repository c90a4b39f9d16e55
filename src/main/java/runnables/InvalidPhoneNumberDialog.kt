package runnables

import app.resources4.ColorIds
import app.resources4.StringIds
import app.dialog.DialogBuilder
import app.dialog.DialogButton
import app.dialog.action.getActionButton

/**
 * Holds no state, so the shared INSTANCE serves every invalid-number alert. It has a fixed title
 * and message and a single OK button.
 */
class InvalidPhoneNumberDialog : (DialogBuilder) -> DialogBuilder {
    override fun invoke(b: DialogBuilder): DialogBuilder {
        b.title(StringIds.validate_invalid_phone_number_invalid_title)
        b.message(StringIds.validate_invalid_phone_number)
        b.positive(StringIds.ok)
        b.getActionButton(DialogButton.POSITIVE).setTextColor(b.context.getColor(ColorIds.dialog_button_main))
        return b
    }

    companion object {
        @JvmField
        val INSTANCE = InvalidPhoneNumberDialog()
    }
}
