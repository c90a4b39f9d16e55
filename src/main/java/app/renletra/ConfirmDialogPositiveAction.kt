package app.renletra

class ConfirmDialogPositiveAction(private val onClick: () -> Unit) : (y6.d_2) -> Unit {
    /**
     * The dialog argument is ignored; only the stored callback runs.
     */
    override fun invoke(it: y6.d_2) {
        onClick.invoke()
    }
}
