package alerts

import com.dallenia.safepath.family.core.data.model.ScheduledAlert

class SimilarAlertFilter(val viewModel: ScheduledAlertViewModel) :
  io.reactivex.rxjava3.functions.Function<List<ScheduledAlert>, List<ScheduledAlert>> {

  // Alerts at the same time that share at least one profile and one day
  override fun apply(first: List<ScheduledAlert>): List<ScheduledAlert> =
    viewModel.localAlert.run {
      // Inside run, alarm and profiles belong to the alert being edited, not the found alert.
      return@run first.filter { foundAlert ->
        when {
          // If either alert has no days or no profiles, it never counts as similar.
          foundAlert.alarm.time == alarm.time && foundAlert.profiles.any { it in profiles } && foundAlert.alarm.recurrence.days.any { it in alarm.recurrence.days } -> true
          else -> false
        }
      }
    }
}
