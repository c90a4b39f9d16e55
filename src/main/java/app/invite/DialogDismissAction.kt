/*
 * Click handler that dismisses the dialog it was built with, not the clicked dialog it receives.
 */
package app.invite

import com.afollestad.materialdialogs.MaterialDialog

class DialogDismissAction(
    private val dialog: MaterialDialog
) : (MaterialDialog) -> Unit {

    override operator fun invoke(clickedDialog: MaterialDialog) = dialog.dismiss()
}
