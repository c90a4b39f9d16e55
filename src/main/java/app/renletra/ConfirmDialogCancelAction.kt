package app.renletra

class ConfirmDialogCancelAction(private val onCancel: () -> Unit) : (y6.d_2) -> Unit {
    /**
     * The dialog argument is ignored; only the stored cancel callback runs.
     */
    override fun invoke(it: y6.d_2) {
        onCancel.invoke()
    }
}
