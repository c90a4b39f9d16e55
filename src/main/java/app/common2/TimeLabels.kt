/*
 * Turns recurrence days and times of day into fixed English labels.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.Recurrence
import java.time.DayOfWeek
import java.time.LocalTime

class TimeLabels {
    /**
     * Inside the companion, dayTypeLabel is called on the class, while timeOfDayLabel needs an
     * instance.
     */
    companion object recurrenceLabels {
        fun dayTypeLabel(recurrence: Recurrence): String {
            val weekendDays = listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
            val weekdays = listOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY)
            val weekend = recurrence.days.stream().anyMatch { day -> weekendDays.contains(day) }
            val weekdayDays = recurrence.days.stream().anyMatch { day -> weekdays.contains(day) }
            // An empty day set matches neither list and gives "Weekday".
            return when {
                weekend && weekdayDays -> "Both"
                weekend -> "Weekend"
                else -> "Weekday"
            }
        }
    }

    fun timeOfDayLabel(localTime: LocalTime): String {
        // Bounds rise, so 14:30 (hour 14) fails < 13, meets < 16 and gives "Early afternoon";
        // hours 21 to 23 give "Night".
        return when {
            localTime.hour < 5 -> "Late night"
            localTime.hour < 10 -> "Early morning"
            localTime.hour < 13 -> "Late morning"
            localTime.hour < 16 -> "Early afternoon"
            localTime.hour < 18 -> "Late afternoon"
            localTime.hour < 21 -> "Evening"
            else -> "Night"
        }
    }
}
