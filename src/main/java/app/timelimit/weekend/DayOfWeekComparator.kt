/*
 * Orders days of the week by ordinal, Monday first; both arguments must be DayOfWeek.
 */
package app.timelimit.weekend

import app.util.ActivityUtils
import java.time.DayOfWeek
import java.util.Comparator

class DayOfWeekComparator<T> : Comparator<T> {
    override fun compare(lhs: T?, rhs: T?): Int {
        return ActivityUtils.compareInts((lhs as DayOfWeek).ordinal, (rhs as DayOfWeek).ordinal)
    }
}
