package alerts

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Alarm
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.Recurrence
import com.dallenia.safepath.family.core.data.model.RecurrenceType
import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.ScheduledAlertRepository
import app.common2.ProfileVisibilityHelper
import app.device.AppUtils
import java.time.DayOfWeek
import java.time.LocalTime

class ScheduledAlertViewModel(val profileService: ProfileService,
                              val deviceService: DeviceService,
                              val scheduledAlertService: ScheduledAlertRepository,
                              val zensaLorHelper: ProfileVisibilityHelper) : ViewModel() {

  /**
   * These getters read localAlert on every call, so they follow a replaced alert.
   */
  val profiles: List<Profile> get() = localAlert.profiles

  val days: List<DayOfWeek> get() = localAlert.alarm.recurrence.days

  val recurrenceType: RecurrenceType get() = localAlert.alarm.recurrence.type

  var initialProfiles: List<Profile> = emptyList()

  // The alert and its alarm share one generated id; the time defaults to the next full hour
  var localAlert = AppUtils.randomUuid().let { randomId ->
    ScheduledAlert(randomId, Alarm().apply {
      id = randomId
      title = ""
      description = ""
      // The hour wraps at midnight, e.g. at 23:40 it is (23 + 1) % 24 = 0, giving 00:00.
      time = LocalTime.of(((LocalTime.now().hour + 1) % 24), 0)
      enabled = true
      // A new alert starts with no days and no recurrence type.
      recurrence = Recurrence().apply {
        days = emptyList()
        type = RecurrenceType.None
      }
    }, Profile(), emptyList())
  }

  var pendingTitle = ""

  /**
   * Toggles the repeat setting: an alert that repeats (currentlyRepeating true) stops repeating,
   * one that does not repeat becomes weekly on its chosen days.
   */
  fun setRecurrenceType(currentlyRepeating: Boolean) {
    localAlert.alarm.recurrence.type = if (currentlyRepeating) RecurrenceType.None else RecurrenceType.Weekly
  }

  fun setAlertTitle(value: String) {
    // Writes straight to the alarm. pendingTitle is kept separately and is not touched here.
    localAlert.alarm.title = value
  }
}
