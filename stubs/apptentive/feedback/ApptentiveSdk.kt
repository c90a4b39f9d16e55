// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the SDK object the push service asks whether Apptentive is registered, and the SDK's state
// executor its push tasks run on. Nothing registers the SDK in this build, so isRegistered()
// stays false until register() is called. Engaged events, custom device and person data and the
// push token are kept here (there is no Apptentive server); no message arrives, so the unread
// message count is 0.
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

    /** Registers the SDK with the app's Apptentive key and signature. */
    @JvmStatic
    fun register(application: android.app.Application, configuration: ApptentiveConfiguration) {
        registered = true
    }

    /** The app's Apptentive credentials. */
    class ApptentiveConfiguration(val apptentiveKey: String, val apptentiveSignature: String)

    @JvmField
    val stateExecutor = StateExecutor()

    /** Events engaged so far, in order. */
    @JvmField
    val engagedEvents: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    @JvmField
    val customDeviceData: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

    @JvmField
    val customPersonData: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

    @Volatile
    @JvmStatic
    var pushToken: String? = null
        private set

    @JvmStatic
    fun getUnreadMessageCount(): Int = 0

    /** Message Center can be shown once the SDK is registered. */
    @JvmStatic
    fun canShowMessageCenter(): Boolean = registered

    /** Opens the Message Center screen when the SDK is registered; otherwise nothing opens. */
    @JvmStatic
    fun showMessageCenter(context: android.content.Context) {
        if (!registered) return
        context.startActivity(android.content.Intent(context, apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity::class.java))
    }

    @JvmStatic
    fun setPushNotificationIntegration(context: android.content.Context, token: String) {
        pushToken = token
    }

    /** Engages an event (kept in engagedEvents). */
    class EngageTask(private val event: String) : Runnable {
        override fun run() {
            engagedEvents.add(event)
        }
    }

    /** Sets a custom device data value. */
    class DeviceDataTask(private val key: String, private val value: Any?) : Runnable {
        override fun run() {
            customDeviceData[key] = value
        }
    }

    /** Sets a custom person data value. */
    class PersonDataTask(private val key: String, private val value: Any?) : Runnable {
        override fun run() {
            customPersonData[key] = value
        }
    }

    /** Runs each task on one background thread, after the given delay in seconds. */
    class StateExecutor {
        private val executor = Executors.newSingleThreadScheduledExecutor()

        fun execute(delaySeconds: Double, task: Runnable) {
            executor.schedule(task, (delaySeconds * 1000).toLong(), TimeUnit.MILLISECONDS)
        }
    }
}
