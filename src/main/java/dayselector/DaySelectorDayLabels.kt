package dayselector

import android.text.format.DateUtils
import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// The same formatters as app.detail.actions.ConstraintHelper's static dayOfWeekLetter/formatDayDate/dayLabel
// (that class also implements library internals, so Kotlin cannot call into it).

/** The day's weekday as one letter, as the day selector shows it (Sunday "U", Thursday "R"). */
val DaySelectorDay.dayOfWeekLetter: String
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "U"
            Calendar.MONDAY -> "M"
            Calendar.TUESDAY -> "T"
            Calendar.WEDNESDAY -> "W"
            Calendar.THURSDAY -> "R"
            Calendar.FRIDAY -> "F"
            Calendar.SATURDAY -> "S"
            else -> ""
        }
    }

/** The day's date as the day selector formats it (dd/MM/yyyy in the default locale; a new formatter per call). */
val DaySelectorDay.formatDayDate: String
    get() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)

/** The day's label in the day selector: "Today", "Yesterday" (24 hours later is today) or "Other". */
val DaySelectorDay.dayLabel: String
    get() = if (DateUtils.isToday(date.time)) "Today" else if (DateUtils.isToday(date.time + 86400000L)) "Yesterday" else "Other"
