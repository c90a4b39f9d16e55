package app.invite

import y6.d_2

class DialogDismissAction(
    private val dialog: d_2
) : (d_2) -> Unit {

    /**
     * clickedDialog is ignored; the constructor dialog is dismissed.
     */
    override operator fun invoke(clickedDialog: d_2) = dialog.dismiss()
}
