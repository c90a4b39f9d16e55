package app.profile

import app.dialog.DialogData
import app.resources4.StringIds

class MessageDialog(private val message: DialogData): (y6.d_2) -> y6.d_2 {
    override fun invoke(dialogBuilder: y6.d_2): y6.d_2 {
        return dialogBuilder.apply {
            // Title and message come straight from DialogData. OK has no handler.
            n(null, message.title)
            y6.d_2.g(this, null, message.message, 4)
            y6.d_2.l(this, StringIds.ok, null, 6)
        }
    }
}
