/*
 * Button click action that dismisses the dialog it is given.
 */
package app.homebase

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction2 : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
