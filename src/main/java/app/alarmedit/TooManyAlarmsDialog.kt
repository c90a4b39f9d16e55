package app.alarmedit

import app.resources4.R
import com.afollestad.materialdialogs.MaterialDialog as d_2

/**
 * A simple dialog informing the user that they have reached the alarm threshold and cannot add anymore.
 */
object TooManyAlarmsDialog : (d_2) -> d_2 {
    /**
     * Sets only a message and an OK button, then returns the same dialog for chaining.
     */
    override fun invoke(dialog: d_2): d_2 {
        dialog.message(R.string.alarms_too_many_alarms_message, null, null)
        dialog.positiveButton(R.string.ok, null, null)
        return dialog
    }
}
