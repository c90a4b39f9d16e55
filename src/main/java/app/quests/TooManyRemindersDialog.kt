/*
 * Fills a MaterialDialog with the too-many-reminders message and an OK button, and returns the
 * same dialog for chaining.
 */
package app.quests

import com.afollestad.materialdialogs.MaterialDialog
import app.resources4.StringIds

internal object TooManyRemindersDialog : (MaterialDialog) -> MaterialDialog {

    override fun invoke(dialogBuilder: MaterialDialog): MaterialDialog = dialogBuilder.apply {
        message(StringIds.reminders_too_many_reminders_message)
        positiveButton(StringIds.ok)
    }
}
