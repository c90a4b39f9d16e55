package app.renletra

import com.dallenia.safepath.family.core.R

class TimeLimitClearDialogBuilder(
    private val titleResId: Int,
    private val onContinue: () -> Unit,
    private val onCancel: () -> Unit
) : (y6.d_2) -> y6.d_2 {
    /**
     * Fills the given dialog in place and returns the same instance. The title string is fixed;
     * titleResId is supplied by the caller.
     */
    override fun invoke(d: y6.d_2): y6.d_2 = d.apply {
        y6.d_2.o(this, R.string.usage_dialog_clear_time_limit_title, null, 2)
        y6.d_2.g(this, titleResId, null, 6)
        y6.d_2.l(
            this,
            R.string.usage_dialog_clear_time_limit_continue,
            ConfirmDialogPositiveAction(onContinue),
            2
        )
        y6.d_2.i(
            this,
            R.string.cancel,
            ConfirmDialogCancelAction(onCancel),
            2
        )
        // Colours the negative button with the cancel colour.
        ak.i_2.H(this, y6.l_2.NEGATIVE).b(context.getColor(R.color.dialog_button_cancel))
    }
}
