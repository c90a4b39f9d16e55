package app.quests

import app.resources4.R
import dialogs.DialogBuilder

/**
 * Sets the message and OK button on the given builder and returns that same builder.
 */
object ReminderLimitDialog : Function1<DialogBuilder, DialogBuilder> {

    override fun invoke(dialog: DialogBuilder) = dialog.apply {
        setMessage(R.string.reminders_too_many_reminders_message)
        setPositiveButton(R.string.ok)
    }
}
