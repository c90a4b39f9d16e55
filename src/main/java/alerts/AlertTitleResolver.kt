/*
 * Picks a default title for a new alert from the numbered title string.
 */
package alerts

import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import app.resources4.StringIds

class AlertTitleResolver(val viewModel: ScheduledAlertViewModel) :
  io.reactivex.rxjava3.functions.Function<List<ScheduledAlert>, String> {

  override fun apply(first: List<ScheduledAlert>): String = viewModel.run {
    // With no alerts, the title numbered 1 is returned directly.
    if (first.isEmpty()) return zensaLorHelper.context.getString(
        StringIds.scheduled_alerts_create_alert_alert_cnt, 1)
    // First numbered default title that no existing alert uses yet
    var counter = 1
    var result = ""
    var found = false
    while (found == false) {
      result = zensaLorHelper.context.getString(
          StringIds.scheduled_alerts_create_alert_alert_cnt, counter)
      if (first.any { it.alarm.title == result }) {
        ++counter
      } else {
        found = true
      }
    }
    return result
  }
}
