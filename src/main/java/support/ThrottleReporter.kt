/*
 * Logs a warning that an interaction was throttled, with its type name, id, throttle length and
 * remaining wait. The wait is throttleLength minus elapsedTime, so 5000 and 1200 report 3800 ms.
 */
package support

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

object ThrottleReporter {
    var prefs: SharedPreferences? = null

    var lastThrottleTime: Long? = null

    val SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)

    @JvmStatic
    fun logThrottled(info: interaction.Interaction, throttleLength: Long, elapsedTime: Long) {
        val name = info.type.name
        val id = info.id
        logs.SdkLog.w(
            logs.LogTags.INTERACTIONS,
            "$name with id $id throttled. Throttle length is ${throttleLength}ms. Can be shown again in ${
                (throttleLength - elapsedTime)
            }ms."
        )
    }
}
