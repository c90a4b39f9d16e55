package app.alarmedit

import app.resources4.R
import com.afollestad.materialdialogs.MaterialDialog

/**
 * A simple dialog informing the user that they have reached the alarm threshold and cannot add anymore.
 */
object TooManyAlarmsDialog : (MaterialDialog) -> MaterialDialog {
    /**
     * Sets only a message and an OK button, then returns the same dialog for chaining.
     */
    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        dialog.message(R.string.alarms_too_many_alarms_message, null, null)
        dialog.positiveButton(R.string.ok, null, null)
        return dialog
    }
}
