/*
 * Fills a MaterialDialog with the too-many-reminders message and an OK button, and returns the
 * same dialog so calls can be chained.
 */
package app.quests

import app.resources4.R
import com.afollestad.materialdialogs.MaterialDialog

object ReminderLimitDialog : Function1<MaterialDialog, MaterialDialog> {

    override fun invoke(dialog: MaterialDialog) = dialog.apply {
        message(R.string.reminders_too_many_reminders_message)
        positiveButton(R.string.ok)
    }
}
