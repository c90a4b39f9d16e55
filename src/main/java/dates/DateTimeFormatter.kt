package dates

import android.content.Context
import app.datetime.DateTimeUtils
import java.util.Date

/** Date and time texts of the trip screens. */
object DateTimeFormatter {

    /** The date in the given pattern (for example "d MMMM"), in the default locale. */
    fun formatExt(time: Date?, pattern: String): String = DateTimeUtils.formatWithPattern(time, pattern)

    /** The span between start and end as two times of day in the device's 12/24-hour format, e.g. "09:10 - 09:45". */
    fun formatTime(context: Context, start: Date, end: Date): String {
        val format = android.text.format.DateFormat.getTimeFormat(context)
        return "${format.format(start)} - ${format.format(end)}"
    }
}
