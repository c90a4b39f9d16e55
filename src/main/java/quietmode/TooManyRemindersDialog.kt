package quietmode

import app.resources4.StringIds

/**
 * Passes the too-many-reminders message and OK string ids to the builder, then returns it.
 */
object TooManyRemindersDialog : (y6.d_2) -> y6.d_2 {
  override fun invoke(dialogBuilder: y6.d_2): y6.d_2 =
    dialogBuilder.apply {
      g(StringIds.quiet_mode_too_many_reminders_message)
      l(StringIds.ok)
    }
}
