package dates

import android.content.Context
import app.datetime.DateTimeUtils
import java.util.Date

/**
 * Formats an event time for the history screens: a relative time for recent dates, else the date;
 * [defaultValue] when there is no time.
 */
fun formatDate(time: Date?, context: Context, defaultValue: String): String =
    DateTimeUtils.formatRelativeOrDate(time, context, defaultValue)

/** True when [other] falls on the same calendar day (same day of year and year) as this date. */
fun Date.isInSameDay(other: Date?): Boolean = DateTimeUtils.isSameDay(this, other)
