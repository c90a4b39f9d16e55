package runnables

import app.resources4.ColorIds
import app.resources4.StringIds
import app.dialog.DialogBuilder
import app.dialog.DialogButton
import app.dialog.action.getActionButton

class RequestErrorDialog(private val fragment: AddContactFragment, private val error: Throwable) :
    (DialogBuilder) -> DialogBuilder {

    override fun invoke(b: DialogBuilder): DialogBuilder {
        // Valid only for AddContactsError. Any other throwable fails this cast when the dialog is
        // built.
        b.title(null, fragment.getString((error as AddContactsError).errorType.message))
        b.positive(StringIds.ok)
        b.getActionButton(DialogButton.POSITIVE).setTextColor(b.context.getColor(ColorIds.dialog_button_main))
        return b
    }
}
