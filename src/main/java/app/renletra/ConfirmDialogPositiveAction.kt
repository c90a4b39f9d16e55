/*
 * Lets a plain confirm callback serve as a MaterialDialog button handler, ignoring the dialog
 * passed in.
 */
package app.renletra

class ConfirmDialogPositiveAction(private val onClick: () -> Unit) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        onClick.invoke()
    }
}
