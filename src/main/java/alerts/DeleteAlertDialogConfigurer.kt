/*
 * Fills in the confirmation dialog for removing one alert: the title and message come from string
 * resources, and the dialog has two buttons.
 */
package alerts

import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity
import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import app.resources4.StringIds

class DeleteAlertDialogConfigurer(val activity: ZensaLorActivity,
                                  val alert: ScheduledAlert) :
  (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {

  override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
      return dialog.apply {
        title(StringIds.scheduled_alerts_delete_alert_dialog_title, null)
        message(
          StringIds.scheduled_alerts_delete_alert_dialog_message, null, null)
        // The yes label sits on the negative button and is the one wired to DeleteAlertAction. The
        // no label is on the positive button and has no callback.
        negativeButton(
          StringIds.yes, null, DeleteAlertAction(activity, alert))
        positiveButton(StringIds.no, null, null)
      }
  }
}
