/*
 * Configures a non-cancelable error dialog with a single OK button. The message is the error's own
 * text, or the unknown-error string when the error or its message is null.
 */
package app.contacts

import app.core.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

internal class ErrorDialog(
    private val error: Throwable?,
    private val fragment: ContactsListFragment
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog =
        b.apply {
            title(R.string.error_title)
            message(null, error?.message ?: fragment.getString(R.string.error_unknown))
            positiveButton(R.string.ok)
            cancelable(false)
            getActionButton(WhichButton.POSITIVE).updateTextColor(context.getColor(R.color.dialog_button_main))
        }
}
