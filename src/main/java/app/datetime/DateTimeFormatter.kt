package app.datetime

import android.content.Context
import java.util.Date

/** Date and time texts of the history, trip and usage lists; the rules live in [DateTimeUtils]. */
object DateTimeFormatter {
    @JvmStatic
    fun formatRelativeOrDate(time: Date?, context: Context, defaultValue: String): String =
        DateTimeUtils.formatRelativeOrDate(time, context, defaultValue)

    @JvmStatic
    fun formatDurationBetween(context: Context, start: Date, end: Date?): String =
        DateTimeUtils.formatDurationBetween(context, start, end)

    @JvmStatic
    fun formatTime(time: Long?, context: Context): String = DateTimeUtils.formatTime(time, context)
}
