/*
 * Configures a dialog from the given title and message string resources with one OK button. Unlike
 * the error dialogs, it does not call cancelable(false).
 */
package app.contacts

import app.core.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

internal class LimitReachedDialog(
    private val titleRes: Int,
    private val messageRes: Int
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog =
        b.apply {
            title(titleRes)
            message(messageRes)
            positiveButton(R.string.ok)
            getActionButton(WhichButton.POSITIVE).updateTextColor(context.getColor(R.color.dialog_button_main))
        }
}
