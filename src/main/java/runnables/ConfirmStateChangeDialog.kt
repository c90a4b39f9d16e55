/*
 * Builds a two-button MaterialDialog for a number that already sits on the other list, using the
 * given title, the formatted HTML body and the confirm label. The confirm button runs
 * ConfirmStateChangeAction for the fragment and contact.
 */
package runnables

import android.text.Spanned
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import app.resources4.ColorIds
import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class ConfirmStateChangeDialog(
    private val titleResId: Int,
    private val message: Spanned,
    private val positiveTextResId: Int,
    private val fragment: AddContactFragment,
    private val contact: UsageControlsContact
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog {
        b.title(titleResId)
            .message(null, message)
            .positiveButton(positiveTextResId, null, ConfirmStateChangeAction(fragment, contact))
            .negativeButton(StringIds.cancel)
            .getActionButton(WhichButton.POSITIVE).updateTextColor(b.context.getColor(ColorIds.dialog_button_main))
        b.getActionButton(WhichButton.NEGATIVE).updateTextColor(b.context.getColor(ColorIds.dialog_button_cancel))
        return b
    }
}
