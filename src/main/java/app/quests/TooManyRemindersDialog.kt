package app.quests

import app.dialog.DialogBuilder
import app.resources4.StringIds

/**
 * Builds the dialog shown when the element limit is reached: a message with an OK button.
 */
internal object TooManyRemindersDialog : (DialogBuilder) -> DialogBuilder {

    override fun invoke(dialogBuilder: DialogBuilder): DialogBuilder = dialogBuilder.apply {
        message(StringIds.reminders_too_many_reminders_message)
        positiveButton(StringIds.ok)
    }
}
