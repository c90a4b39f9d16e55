/*
 * Fills a MaterialDialog with the too-many-reminders message and an OK button; apply returns the
 * same dialog it received.
 */
package quietmode

import app.resources4.StringIds

object TooManyRemindersDialog : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
  override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog =
    dialogBuilder.apply {
      message(StringIds.quiet_mode_too_many_reminders_message)
      positiveButton(StringIds.ok)
    }
}
