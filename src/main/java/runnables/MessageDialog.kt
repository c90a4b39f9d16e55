package runnables

import app.resources4.ColorIds
import app.resources4.StringIds
import app.dialog.DialogBuilder
import app.dialog.DialogButton
import app.dialog.action.getActionButton

/**
 * Title and message are string resource ids. The only button is OK, in the main dialog color.
 */
class MessageDialog(private val titleResId: Int, private val messageResId: Int) :
    (DialogBuilder) -> DialogBuilder {

    override fun invoke(b: DialogBuilder): DialogBuilder {
        b.title(titleResId)
            .message(messageResId)
            .positive(StringIds.ok)
        b.getActionButton(DialogButton.POSITIVE).setTextColor(b.context.getColor(ColorIds.dialog_button_main))
        return b
    }
}
