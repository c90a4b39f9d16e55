package app.ixvino

import android.content.SharedPreferences
import app.datetime.DateStringConverter
import java.util.Calendar
import java.util.TimeZone

class UtcClock(
    @JvmField val preferences: SharedPreferences,
    private val utcDateHelper: DateStringConverter
) {
    private val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")

    /** UTC ISO-8601 text of a date (as utcDateHelper writes it), for the time receivers' debug logs. */
    @JvmField
    val dateFormatter: java.text.DateFormat =
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).also { it.timeZone = utcTimeZone }

    /**
     * Epoch millis do not depend on the time zone, so the UTC calendar changes only field reads.
     */
    fun currentUtcMillis(): Long {
        return Calendar.getInstance(utcTimeZone).timeInMillis
    }

    /** The same instant under the names the data service and the boot/time receivers call it by. */
    fun currentTimeMillis(): Long = currentUtcMillis()

    fun now(): Long = currentUtcMillis()

    fun getCurrentTime(): Long = currentUtcMillis()

    fun currentTime(): Long = currentUtcMillis()
}
