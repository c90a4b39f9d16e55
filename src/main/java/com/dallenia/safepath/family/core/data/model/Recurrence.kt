package com.dallenia.safepath.family.core.data.model

import java.time.DayOfWeek

/**
 * How an alarm, reminder or quiet mode repeats: the recurrence type and, for weekly repeats, the
 * days of the week.
 */
class Recurrence {
    var type: RecurrenceType = RecurrenceType.None
    var days: List<DayOfWeek> = ArrayList()

    override fun equals(other: Any?): Boolean =
        other is Recurrence && other.type == type && other.days == days

    override fun hashCode(): Int = 31 * type.hashCode() + days.hashCode()

    override fun toString(): String = "Recurrence(type=$type, days=$days)"
}
