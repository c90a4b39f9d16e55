package app.renletra

import com.dallenia.safepath.family.core.R

class TimeLimitClearDialogBuilder(
    private val titleResId: Int,
    private val onContinue: () -> Unit,
    private val onCancel: () -> Unit
) : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    /**
     * Fills the given dialog in place and returns the same instance. The title string is fixed;
     * titleResId is supplied by the caller.
     */
    override fun invoke(d: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog = d.apply {
        com.afollestad.materialdialogs.MaterialDialog.o(this, R.string.usage_dialog_clear_time_limit_title, null, 2)
        com.afollestad.materialdialogs.MaterialDialog.g(this, titleResId, null, 6)
        com.afollestad.materialdialogs.MaterialDialog.l(
            this,
            R.string.usage_dialog_clear_time_limit_continue,
            ConfirmDialogPositiveAction(onContinue),
            2
        )
        com.afollestad.materialdialogs.MaterialDialog.i(
            this,
            R.string.cancel,
            ConfirmDialogCancelAction(onCancel),
            2
        )
        // Colours the negative button with the cancel colour.
        ak.i_2.H(this, y6.l_2.NEGATIVE).b(context.getColor(R.color.dialog_button_cancel))
    }
}
