/*
 * Fills in a MaterialDialog that asks to clear time limits, using a fixed title and a message
 * chosen by the caller. The continue button runs onContinue and the cancel button runs onCancel,
 * each wrapped so the dialog argument is dropped. It returns the same dialog, so it fits a builder
 * chain.
 */
package app.renletra

import com.dallenia.safepath.family.core.R
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class TimeLimitClearDialogBuilder(
    private val titleResId: Int,
    private val onContinue: () -> Unit,
    private val onCancel: () -> Unit
) : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(d: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog = d.apply {
        this.title(res = R.string.usage_dialog_clear_time_limit_title)
        // The constructor's titleResId becomes the dialog's message, not its title.
        this.message(res = titleResId)
        positiveButton(
            res = R.string.usage_dialog_clear_time_limit_continue,
            click = ConfirmDialogPositiveAction(onContinue)
        )
        negativeButton(
            res = R.string.cancel,
            click = ConfirmDialogCancelAction(onCancel)
        )
        // The cancel button exists only after negativeButton runs, so its text color can be set
        // only here.
        getActionButton(WhichButton.NEGATIVE).updateTextColor(context.getColor(R.color.dialog_button_cancel))
    }
}
