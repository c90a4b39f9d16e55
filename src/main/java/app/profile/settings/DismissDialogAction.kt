/*
 * Dialog callback that dismisses the dialog it is given; the companion holds a reusable instance.
 */
package app.profile.settings

import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction : (MaterialDialog) -> Unit {
    companion object {
        val dismissAction = DismissDialogAction()
    }

    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
