package runnables

import android.text.Spanned
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import app.resources4.ColorIds
import app.resources4.StringIds
import app.dialog.DialogBuilder
import app.dialog.DialogButton
import app.dialog.action.getActionButton

/**
 * Confirm dialog for a number already held in another state. The positive button runs
 * ConfirmStateChangeAction. The negative button has no action of its own.
 */
class ConfirmStateChangeDialog(
    private val titleResId: Int,
    private val message: Spanned,
    private val positiveTextResId: Int,
    private val fragment: AddContactFragment,
    private val contact: UsageControlsContact
) : (DialogBuilder) -> DialogBuilder {

    override fun invoke(b: DialogBuilder): DialogBuilder {
        b.title(titleResId)
            .message(null, message)
            .positive(positiveTextResId, null, ConfirmStateChangeAction(fragment, contact))
            .negative(StringIds.cancel)
            .getActionButton(DialogButton.POSITIVE).setTextColor(b.context.getColor(ColorIds.dialog_button_main))
        // The two buttons get different colors: the main color for confirm, the cancel color for
        // dismissal.
        b.getActionButton(DialogButton.NEGATIVE).setTextColor(b.context.getColor(ColorIds.dialog_button_cancel))
        return b
    }
}
