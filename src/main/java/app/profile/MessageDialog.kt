/*
 * Fills a MaterialDialog from a DialogData object, using its title and message as literal text
 * rather than resource ids, with a single OK button that has no click handler.
 */
package app.profile

import app.dialog.DialogData
import app.resources4.StringIds

class MessageDialog(private val message: DialogData): (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        return dialogBuilder.apply {
            title(null, message.title)
            this.message(null, message.message)
            this.positiveButton(StringIds.ok, null, null)
        }
    }
}
