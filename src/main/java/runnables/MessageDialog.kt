/*
 * Fills a given MaterialDialog with a title and message from resource ids and one OK button, then
 * returns the same dialog for use as a transform.
 */
package runnables

import app.resources4.ColorIds
import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class MessageDialog(private val titleResId: Int, private val messageResId: Int) :
    (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog {
        b.title(titleResId)
            .message(messageResId)
            .positiveButton(StringIds.ok)
        // The OK button gets the main dialog button color after positiveButton has created it.
        b.getActionButton(WhichButton.POSITIVE).updateTextColor(b.context.getColor(ColorIds.dialog_button_main))
        return b
    }
}
