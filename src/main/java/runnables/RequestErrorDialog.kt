/*
 * Fills a given MaterialDialog with an error title resolved from the AddContactsError's error
 * type, plus an OK button, with no body. The caller checks that the error is an AddContactsError
 * before passing it.
 */
package runnables

import app.resources4.ColorIds
import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class RequestErrorDialog(private val fragment: AddContactFragment, private val error: Throwable) :
    (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog {
        b.title(null, fragment.getString((error as AddContactsError).errorType.message))
        b.positiveButton(StringIds.ok)
        b.getActionButton(WhichButton.POSITIVE).updateTextColor(b.context.getColor(ColorIds.dialog_button_main))
        return b
    }
}
