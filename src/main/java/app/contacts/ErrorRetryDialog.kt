/*
 * Configures a non-cancelable error dialog whose OK button runs RetryAction to redraw the switch.
 * Unlike ErrorDialog, a null message is shown as the text "null", because toString is applied to
 * the nullable value.
 */
package app.contacts

import app.core.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

internal class ErrorRetryDialog(
    private val error: Throwable?,
    private val fragment: ContactsListFragment
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog =
        b.apply {
            title(R.string.error_title)
            message(null, error?.message.toString())
            positiveButton(R.string.ok, click = RetryAction(fragment))
            cancelable(false)
            getActionButton(WhichButton.POSITIVE).updateTextColor(context.getColor(R.color.dialog_button_main))
        }
}
