package alerts

import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity
import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import app.resources4.StringIds

class DeleteAlertDialogConfigurer(val activity: ZensaLorActivity,
                                  val alert: ScheduledAlert) :
  (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {

  override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
      return dialog.apply {
        n(StringIds.scheduled_alerts_delete_alert_dialog_title, null)
        f(
          StringIds.scheduled_alerts_delete_alert_dialog_message, null, null)
        // Only the yes label is paired with DeleteAlertAction. The no label gets null, so it
        // starts no deletion.
        h(
          StringIds.yes, null, DeleteAlertAction(activity, alert))
        k(StringIds.no, null, null)
      }
  }
}
