/*
 * Lets a plain cancel callback serve as a MaterialDialog button handler, ignoring the dialog
 * passed in.
 */
package app.renletra

class ConfirmDialogCancelAction(private val onCancel: () -> Unit) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        onCancel.invoke()
    }
}
