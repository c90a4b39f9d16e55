package com.dallenia.safepath.family.core.data.model

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date

/**
 * A reminder on a wearable: a titled date that repeats by its recurrence. Parcelable, so the edit
 * screen keeps the reminder being edited in its saved state.
 */
class Reminder() : Parcelable {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var date: Date? = null
    var importance: Importance? = null
    var enabled: Boolean = true
    var recurrence: Recurrence = Recurrence()

    /**
     * The first occurrence at or after now: the date itself when it does not repeat, else the
     * date moved forward by its recurrence step. The given calendar is used (and left) at the
     * result. Null when there is no date.
     */
    fun getNextOccurrenceDate(calendar: Calendar): Date? {
        val start = date ?: return null
        calendar.time = start
        val now = System.currentTimeMillis()
        val field = when (recurrence.type) {
            RecurrenceType.Daily -> Calendar.DAY_OF_YEAR
            RecurrenceType.Weekly -> Calendar.DAY_OF_YEAR
            RecurrenceType.Monthly -> Calendar.MONTH
            RecurrenceType.Yearly -> Calendar.YEAR
            RecurrenceType.None -> return start
        }
        var steps = 0
        while (calendar.timeInMillis < now || !matchesDay(calendar)) {
            steps++
            calendar.time = start
            calendar.add(field, steps)
        }
        return calendar.time
    }

    private fun matchesDay(calendar: Calendar): Boolean {
        if (recurrence.type != RecurrenceType.Weekly || recurrence.days.isEmpty()) {
            return recurrence.type != RecurrenceType.Weekly || calendar.get(Calendar.DAY_OF_WEEK) == dayOfWeek(date!!)
        }
        // Calendar counts Sunday as 1; DayOfWeek counts Monday as 1.
        val day = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        return recurrence.days.any { it.value == day }
    }

    private fun dayOfWeek(d: Date): Int {
        val c = Calendar.getInstance()
        c.time = d
        return c.get(Calendar.DAY_OF_WEEK)
    }

    private constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        val time = parcel.readLong()
        date = if (time == NO_DATE) null else Date(time)
        importance = parcel.readString()?.let { Importance.valueOf(it) }
        enabled = parcel.readInt() != 0
        recurrence = Recurrence().apply {
            type = RecurrenceType.valueOf(parcel.readString() ?: RecurrenceType.None.name)
            days = (parcel.createStringArrayList() ?: arrayListOf()).map { DayOfWeek.valueOf(it) }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeLong(date?.time ?: NO_DATE)
        dest.writeString(importance?.name)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(recurrence.type.name)
        dest.writeStringList(recurrence.days.map { it.name })
    }

    override fun describeContents(): Int = 0

    companion object {
        /** Written in place of a missing date. */
        private const val NO_DATE = Long.MIN_VALUE

        @JvmField
        val CREATOR: Parcelable.Creator<Reminder> = object : Parcelable.Creator<Reminder> {
            override fun createFromParcel(source: Parcel): Reminder = Reminder(source)
            override fun newArray(size: Int): Array<Reminder?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "Reminder(id=$id, title=$title, date=$date, importance=$importance, enabled=$enabled, recurrence=$recurrence)"
}
