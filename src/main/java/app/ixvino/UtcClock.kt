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

    /**
     * Epoch millis do not depend on the time zone, so the UTC calendar changes only field reads.
     */
    fun currentUtcMillis(): Long {
        return Calendar.getInstance(utcTimeZone).timeInMillis
    }

    /** The same instant under the names the data service and the boot/time receivers call it by. */
    fun currentTimeMillis(): Long = currentUtcMillis()

    fun getCurrentTime(): Long = currentUtcMillis()

    fun currentTime(): Long = currentUtcMillis()
}
