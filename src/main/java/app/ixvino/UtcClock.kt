package app.ixvino

import android.content.SharedPreferences
import app.datetime.DateStringConverter
import java.util.Calendar
import java.util.TimeZone

class UtcClock(
    private val sharedPreferences: SharedPreferences,
    private val utcDateHelper: DateStringConverter
) {
    private val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * Epoch millis do not depend on the time zone, so the UTC calendar changes only field reads.
     */
    fun currentUtcMillis(): Long {
        return Calendar.getInstance(utcTimeZone).timeInMillis
    }
}
