// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the SDK object the push service asks whether Apptentive is registered, and the SDK's state
// executor its push tasks run on. Nothing registers the SDK in this build, so isRegistered()
// stays false until register() is called.
package feedback

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object ApptentiveSdk {
    @Volatile
    private var registered = false

    @JvmStatic
    fun isRegistered(): Boolean = registered

    @JvmStatic
    fun register() {
        registered = true
    }

    @JvmField
    val stateExecutor = StateExecutor()

    /** Runs each task on one background thread, after the given delay in seconds. */
    class StateExecutor {
        private val executor = Executors.newSingleThreadScheduledExecutor()

        fun execute(delaySeconds: Double, task: Runnable) {
            executor.schedule(task, (delaySeconds * 1000).toLong(), TimeUnit.MILLISECONDS)
        }
    }
}
