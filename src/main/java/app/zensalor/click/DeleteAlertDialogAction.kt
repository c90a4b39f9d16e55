/*
 * Fills the delete dialog with its title, message and yes/no buttons and returns that same dialog
 * for show(). Only yes carries a callback, DeleteAlertConfirmAction.
 */
package app.zensalor.click

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog

class DeleteAlertDialogAction(private val fragment: CreateOrEditScheduledAlertFragment) : (MaterialDialog) -> MaterialDialog {
    override fun invoke(dialog: MaterialDialog) = dialog.apply {
        title(StringIds.scheduled_alerts_delete_alert_dialog_title, null)
        message(StringIds.scheduled_alerts_delete_alert_dialog_message, null, null)
        positiveButton(StringIds.yes, null, DeleteAlertConfirmAction(fragment))
        negativeButton(StringIds.no, null, null)
    }
}
