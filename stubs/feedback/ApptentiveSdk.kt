// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the SDK object the push service asks whether Apptentive is registered, and the SDK's state
// executor its push tasks run on. The app registers it when the served client configuration names
// it (stubs/apptentive/README.md); isRegistered() stays false until then. Engaged events, custom
// device and person data, the push token and the messages sent are kept here (there is no
// Apptentive server); no message arrives, so the unread message count is 0.
package feedback

import android.app.Activity
import apptentive.com.android.feedback.dependencyprovider.MessageCenterModelFactory
import apptentive.com.android.feedback.engagement.EngagementContext
import apptentive.com.android.feedback.engagement.EngagementContextFactory
import apptentive.com.android.feedback.engagement.Event
import apptentive.com.android.feedback.message.MessageCenterService
import apptentive.com.android.feedback.message.MessageManager
import apptentive.com.android.feedback.message.MessageManagerFactory
import apptentive.com.android.feedback.model.MessageCenterModel
import core.ProviderRegistry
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

    /**
     * Registers the SDK with the app's Apptentive key and signature and, as the SDK does, the
     * providers its screens read from ProviderRegistry: the engagement context (on the app's
     * current activity), the conversation's message manager and the Message Center model.
     */
    @JvmStatic
    fun register(application: android.app.Application, configuration: ApptentiveConfiguration) {
        if (!registered) application.registerActivityLifecycleCallbacks(ActivityInfo)
        ProviderRegistry.register(EngagementContextFactory::class.java, ProviderRegistry.Provider {
            object : EngagementContextFactory {
                override fun engagementContext(): EngagementContext = Engagement
            }
        })
        ProviderRegistry.register(MessageManagerFactory::class.java, ProviderRegistry.Provider {
            object : MessageManagerFactory {
                override fun messageManager(): MessageManager = messageManager
            }
        })
        ProviderRegistry.register(MessageCenterModelFactory::class.java, ProviderRegistry.Provider {
            object : MessageCenterModelFactory {
                override fun messageCenterModel(): MessageCenterModel = MessageCenterModel(interactionId = "message_center")
            }
        })
        registered = true
    }

    /** The conversation's messages (kept here: there is no Apptentive server, so no attachment can be fetched). */
    private val messageManager = MessageManager(object : MessageCenterService {
        override fun loadAttachment(remoteUrl: String, callback: (Result<ByteArray>) -> Unit) {
            callback(Result.failure(java.io.IOException("no Apptentive server: $remoteUrl")))
        }
    })

    /** Engages events (kept in engagedEvents) on the app's current activity. */
    private object Engagement : EngagementContext {
        override fun getAppActivity(): Activity = ActivityInfo.current ?: throw IllegalStateException("no activity shown")

        override fun engage(event: Event, interactionId: String?, data: Map<String, Any?>?) {
            engagedEvents.add("${event.vendor}#${event.interaction}#${event.name}")
        }
    }

    /** The app's activity last resumed, as the SDK's activity info callback gives it. */
    private object ActivityInfo : android.app.Application.ActivityLifecycleCallbacks {
        @Volatile
        var current: Activity? = null

        override fun onActivityResumed(activity: Activity) {
            current = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (current === activity) current = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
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
