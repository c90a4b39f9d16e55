/*
 * Configures a MaterialDialog as a one-button error notice: the given title and message, plus an
 * OK button tinted with the main dialog colour.
 */
package app.contacts

import androidx.annotation.StringRes
import app.resources4.ColorIds
import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class ErrorDialogBuilder(
    @StringRes private val titleResId: Int,
    private val message: String
) : (MaterialDialog) -> MaterialDialog {
    override fun invoke(d: MaterialDialog): MaterialDialog {
        d.title(titleResId)
        d.message(null, message)
        d.positiveButton(StringIds.ok)
        // Not cancelable, so a back press or an outside tap won't dismiss it. The user must press
        // OK.
        d.cancelable(false)

        d.getActionButton(WhichButton.POSITIVE).updateTextColor(d.context.getColor(ColorIds.dialog_button_main))
        return d
    }
}
