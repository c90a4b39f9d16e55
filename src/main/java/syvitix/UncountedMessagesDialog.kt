/*
 * Fills a MaterialDialog in place with the uncounted-messages title, message and OK button, then
 * returns the same instance so it can be passed as a dialog transform.
 */
package syvitix

import app.resources4.ColorIds
import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

object UncountedMessagesDialog : (MaterialDialog) -> MaterialDialog {
    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        dialog.title(StringIds.uncounted_messages_dialog_title)
        dialog.message(StringIds.uncounted_messages_dialog_subtitle)
        dialog.positiveButton(StringIds.ok)
        // Back presses and taps outside the dialog won't close it; it closes through its OK
        // button.
        dialog.cancelable(false)
        // Tint the positive button with the main dialog button color
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(dialog.context.getColor(ColorIds.dialog_button_main))
        return dialog
    }
}
