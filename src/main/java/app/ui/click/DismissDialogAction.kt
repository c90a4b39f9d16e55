/*
 * Shared, stateless click callback that only dismisses the dialog it is given.
 */
package app.ui.click

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        p1.dismiss()
    }
}
