/*
 * Runs when the delete dialog's confirming button is pressed. It reloads the alerts and hands the
 * list to FindAlertByIdMapper for this alert's id.
 */
package alerts

import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity
import com.dallenia.safepath.family.core.data.model.ScheduledAlert

class DeleteAlertAction(val activity: ZensaLorActivity,
                        val alert: ScheduledAlert) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {

  override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog) {
      // Kept in the activity's disposables. Work runs on the io scheduler and results return on
      // the main thread. The loading view shows on subscribe, and errors go to
      // HideLoadingErrorConsumer.
      activity.disposables.add(activity.viewModel.run {
        return@run loadAlerts().flatMapCompletable(FindAlertByIdMapper(this, alert.id)).subscribeOn(
          activity.schedulerProvider.ioScheduler()).observeOn(activity.schedulerProvider.mainThreadScheduler()).doOnSubscribe(
          ShowLoadingConsumer(activity)).subscribe(AlertsTask(activity, 1),
          HideLoadingErrorConsumer(activity))
      })
  }
}
