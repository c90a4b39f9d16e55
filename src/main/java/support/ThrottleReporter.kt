package support

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

object ThrottleReporter {
    var prefs: SharedPreferences? = null

    var lastThrottleTime: Long? = null

    val SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)

    @JvmStatic
    fun logThrottled(info: u5.b_2, throttleLength: Long, elapsedTime: Long) {
        val name = info.b.a
        val id = info.a
        // Remaining time is throttleLength minus elapsedTime: 5000 and 1200 log 3800ms. It goes
        // negative once elapsedTime passes throttleLength.
        w6.b_2.j(
            w6.e_2.r,
            "$name with id $id throttled. Throttle length is ${throttleLength}ms. Can be shown again in ${
                (throttleLength - elapsedTime)
            }ms."
        )
    }
}
