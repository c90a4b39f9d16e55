/*
 * Turns loaded scheduled alerts into list rows for ScheduledAlertAdapter, as an RxJava mapping
 * function. For each alert it builds a text for its days from the recurrence type, the day count
 * and the enabled flag, and a text naming its assigned profiles. Both go with the alert into
 * UIScheduledAlert. All strings come from the view model helper's context.
 */
package alerts

import com.dallenia.safepath.family.core.data.model.RecurrenceType
import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import app.common2.ProfileNameSelector
import app.common2.ProfileVisibilityHelper
import app.common2.WeekdayLabelMapper
import app.common2.WeekdayLabelMapperAlt
import app.family.ui.ScheduledAlertAdapter
import app.resources4.StringIds
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters

class AlertListMapper(val viewModel: ZensaLorViewModel) :
  io.reactivex.rxjava3.functions.Function<List<ScheduledAlert>, List<ScheduledAlertAdapter.UIScheduledAlert>> {

  override fun apply(first:
      List<ScheduledAlert>): List<ScheduledAlertAdapter.UIScheduledAlert> {
    val helper = viewModel.zensaLorHelper
    return first.mapIndexed { index: Int, alert: ScheduledAlert ->
      (alert.alarm.recurrence.days as MutableList).sort()
      val daysText = when (alert.alarm.recurrence.type) {
        // A non-repeating alert with exactly one day shows that day, plus its next date when
        // enabled; any other day count is shown as a joined list of day labels.
        RecurrenceType.None -> when (alert.alarm.recurrence.days.size) {
          1 -> alert.run {
            val day = alarm.recurrence.days[0]
            when (alarm.enabled) {
              true -> helper.context.run {
                val time = alarm.time
                var currentDay = LocalDate.now()
                // Today only counts while the alert time is still ahead
                if (currentDay.dayOfWeek != day || !time!!.isAfter(LocalTime.now())) {
                  // Moves to the next later date with that weekday. On a Monday, a Wednesday alert
                  // gives the date two days on, and a Monday alert whose time has passed gives the
                  // date seven days on.
                  currentDay = currentDay.with(TemporalAdjusters.next(day))
                }
                return@run getString(StringIds.scheduled_alerts_one_day_enabled,
                    helper.getShortDayName(day), currentDay.format(ProfileVisibilityHelper.DATE_FORMATTER))
              }
              else -> helper.context.getString(
                  StringIds.scheduled_alerts_one_day_disabled, helper.getShortDayName(day))
            }
          }
          else -> alert.alarm.recurrence.days.joinToString(transform = WeekdayLabelMapper(helper) as (DayOfWeek) -> CharSequence)
        }
        else -> alert.run {
          when (alarm.recurrence.days) {
            listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY) -> helper.context.getString(
                StringIds.scheduled_alerts_weekends)
            // Matching compares list contents, so only exactly Monday to Friday gets the weekdays
            // text; Monday to Thursday falls through to the every text.
            listOf(DayOfWeek.MONDAY,
              DayOfWeek.TUESDAY,
              DayOfWeek.WEDNESDAY,
              DayOfWeek.THURSDAY,
              DayOfWeek.FRIDAY) -> helper.context.getString(
                StringIds.scheduled_alerts_weekdays)
            else -> helper.context.getString(StringIds.scheduled_alerts_every,
              alarm.recurrence.days.joinToString(transform = WeekdayLabelMapperAlt(helper) as (DayOfWeek) -> CharSequence))
          }
        }
      }
      val profilesText = alert.run {
        return@run when {
          profiles.isNullOrEmpty() -> helper.context.getString(
            StringIds.scheduled_alerts_family_members_none)
          else                     -> profiles.joinToString(transform =
          ProfileNameSelector)
        }
      }
      // The last argument is false only for the first row.
      ScheduledAlertAdapter.UIScheduledAlert(alert, daysText,
          helper.context.getString(StringIds.scheduled_alerts_assigned_for, profilesText), index > 0)
    }
  }
}
