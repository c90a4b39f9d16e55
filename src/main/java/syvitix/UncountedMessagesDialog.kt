package syvitix

import app.resources4.ColorIds
import app.resources4.StringIds

/**
 * Sets the title, subtitle and a single OK button, then returns the same dialog instance it was
 * given.
 */
object UncountedMessagesDialog : (y6.d_2) -> y6.d_2 {
    override fun invoke(dialog: y6.d_2): y6.d_2 {
        y6.d_2.o(dialog, StringIds.uncounted_messages_dialog_title, null, 2)
        y6.d_2.g(dialog, StringIds.uncounted_messages_dialog_subtitle, null, 6)
        y6.d_2.l(dialog, StringIds.ok, null, 6)
        dialog.b(false)
        // Tint the positive button with the main dialog button color
        ak.i_2.H(dialog, y6.l_2.POSITIVE).b(dialog.context.getColor(ColorIds.dialog_button_main))
        return dialog
    }
}
