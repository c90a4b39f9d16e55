package app.polling

import io.reactivex.rxjava3.functions.Action
import java.time.Duration
import java.time.Instant

/**
 * Runs when one devices poll of [activity] has completed (kind 1, the only kind): logs, under the
 * screen's tag, how long the poll took since [startDate].
 */
class TimedDispatchRunnable(
    private val activity: android.app.Activity,
    private val startDate: Instant,
    private val kind: Int
) : Action {
    override fun run() {
        val elapsed = Duration.between(startDate, Instant.now()).toMillis()
        timber.log.Timber.tag(activity.javaClass.simpleName).d("devices poll %d done in %d ms", kind, elapsed)
    }
}
