/*
 * Button handler that only dismisses the dialog. INSTANCE lets callers share one stateless object.
 */
package account.settings

import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }

    companion object {
        val INSTANCE = DismissDialogAction()
    }
}
