/*
 * Receives Firebase Cloud Messaging traffic for the app. handleIntent rewrites each raw intent
 * before the base class processes it: it overwrites a flag extra with "false" and merges the
 * notification title and body into the JSON in the "data" extra. onMessageReceived then routes
 * messages for a signed-in user to the ApptentiveSdk push task, to a shown notification or to
 * per-key handlers. For a signed-out user, only a recognised upgrade event produces a
 * notification. New tokens are stored in shared preferences and handed to a scheduled worker.
 */
package com.dallenia.safepath.family.core.fcm

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import analytics.Analytics
import timber.log.Timber
import app.overlay.DispatchHolder
import app.resources4.BaseApplication
import app.resources4.DrawableRes
import app.notifications.NotificationIntents
import app.notifications.UpgradedNotification
import app.notifications.ParentalControlNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonSyntaxException
import com.dallenia.safepath.family.core.data.model.notification.Notification
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.ParentalControlsJobIntentService
import com.dallenia.safepath.family.core.notificationhandler.NotificationHandlerFactory
import com.dallenia.safepath.family.core.workers.apptentive.ApptentivePushTokenRegisterWorker
import device.DeviceDiagnostics
import feedback.ApptentiveSdk
import feedback.PushIntentTask
import logs.LogTags
import logs.SdkLog

open class FcmListenerService : FirebaseMessagingService() {

    /**
     * Taken from the application component when the service is constructed. It is used both to
     * parse and to re-serialize the data payload.
     */
    private val gson = BaseApplication.instance.component.gsonProvider.get()

    override fun handleIntent(intent: Intent) {
        val extras = intent.extras
        if (extras != null && extras.containsKey("data")) {
            // Picks the short key when the intent has it, else the long form. For example, without
            // "gcm.n.e" the key becomes "gcm.notification.e".
            val keyEventAction = when {
                intent.hasExtra("gcm.n.e") -> "gcm.n.e"
                else -> "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            }
            // Only an existing flag is overwritten; nothing is added when neither key is present.
            if (intent.hasExtra(keyEventAction)) {
                intent.putExtra(keyEventAction, "false")
            }

            intent.extras?.let { bundleMessage ->
                val message = bundleMessage.getString("data")
                // A substring check: only payloads mentioning "type" are parsed. A JSON syntax
                // error is logged, and the data extra is left unchanged.
                if (message != null && message.contains("type")) {
                    try {
                        val pushPayloadObject = gson.fromJson(message, Notification::class.java)

                        // Title and body come from the notification extras and are written into
                        // the parsed object, so the re-serialized data extra carries them.
                        val bundle = NotificationParams(bundleMessage)
                        pushPayloadObject.body = bundle.getString("gcm.n.body")
                        pushPayloadObject.title = bundle.getString("gcm.n.title")

                        val payload = gson.toJson(pushPayloadObject)

                        intent.putExtra("data", payload)
                    } catch (ex: JsonSyntaxException) {
                        Timber.e(ex)
                    }
                }
            }
        }
        // Runs after the rewrite so the base class processes the modified extras. Intents without
        // a data extra pass through unchanged.
        super.handleIntent(intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("message received: " + message.toIntent().extras)
        DeviceDiagnostics.logPowerState("FcmListenerService")
        val data = message.data
        Timber.i("message data: $data")
        val sessionManager = BaseApplication.instance.component.sessionManagerProvider.get() as session.SessionManager
        // Messages for a signed-out user go to the else branch below, which handles only the
        // upgrade event.
        if (sessionManager.isLoggedIn()) {

            val notification = message.notification
            // True only when the SDK is registered and the data map has an apptentive key. An
            // exception during the check is logged and counts as false.
            val isApptentive: Boolean = ApptentiveSdk.isRegistered() && try {
                ApptentiveSdk.isRegistered() && data["apptentive"] != null
            } catch (e: Exception) {
                SdkLog.e(LogTags.PUSH_NOTIFICATION, "Exception while checking for Apptentive push notification data", e)
                false
            }

            when {
                // Branches are tried in order, so a message that passes the apptentive check never
                // reaches the notification or data handling.
                isApptentive -> {
                    Timber.d("Apptentive notification: $data")
                    val context = BaseApplication.instance.applicationContext

                    // The built pending intent is ignored.
                    val onPendingIntentBuilt: (PendingIntent?) -> Unit = { _ -> }

                    try {
                        if (ApptentiveSdk.isRegistered()) {
                            ApptentiveSdk.stateExecutor.execute(0.0, PushIntentTask(data, context, onPendingIntentBuilt))
                        } else {
                            SdkLog.w(LogTags.PUSH_NOTIFICATION, "Apptentive is not registered. Cannot build Push Intent.")
                        }
                    } catch (e: Exception) {
                        SdkLog.e(LogTags.PUSH_NOTIFICATION, "Exception while building pending intent from push notification", e)
                    }
                }

                // A notification payload with no nested data key is shown directly. The body is
                // used both as the collapsed text and as the expanded big text.
                notification != null && !message.data.containsKey("data") -> {
                    Timber.i("message notification: " + notification.title + " - " + notification.body + " (tag - " + notification.tag + ")")
                    val supportUrl = "supporturl"
                    // Only the presence of the supporturl key matters, because the page opened on
                    // tap is the configured URL. An empty configured URL leaves the notification
                    // with no tap action.
                    val showSupport = data.containsKey(supportUrl)
                    val supportNotification = ParentalControlNotification(this)
                    supportNotification.builder.setContentTitle(notification.title)
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(notification.body)
                    supportNotification.builder.setStyle(bigTextStyle)
                    supportNotification.builder.setContentText(notification.body)
                    supportNotification.builder.setSmallIcon(DrawableRes.ic_notification_service_on)
                    supportNotification.tag = notification.tag
                    if (showSupport) {
                        val url = supportNotification.applicationComponent.configurationService().pageMacRandomizationUrl
                        if (url.isNullOrEmpty()) {
                            Timber.w("pageMacRandomizationUrl is null or empty")
                        } else {
                            supportNotification.builder.setContentIntent(
                                NotificationIntents.createPendingIntent(
                                    supportNotification.context,
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                )
                            )
                        }
                    }
                    DispatchHolder.forPayload(supportNotification).sendNotification()
                }

                else -> {
                    // Each data entry is dispatched by its key. "checkin" with "true" and "action"
                    // with "settings" both queue a settings download, and "devices" logs an
                    // analytics event. Any other key, or "action" with another value, hands its
                    // payload to a notification handler. For example, {"action": "settings"}
                    // downloads settings, while {"action": "x"} goes to the handler for "x".
                    for ((key, payload) in data) {
                        Timber.i("message data key: $key payload: $payload")
                        if (key.isNullOrEmpty()) continue
                        when (key) {
                            "checkin" -> if ("true" == payload) {
                                ParentalControlsJobIntentService.enqueueSettingsDownload(this)
                            }
                            "devices" -> Analytics.logEvent("CIRCLE_NEW_LOCAL_NETWORK_DEVICE", BaseApplication.instance.component.eventBusProvider.get())
                            "action" -> when ("settings") {
                                payload -> ParentalControlsJobIntentService.enqueueSettingsDownload(this)
                                else -> {NotificationHandlerFactory.getNotificationHandler(this, payload).handle() }
                            }
                            else -> NotificationHandlerFactory.getNotificationHandler(this, payload).handle()
                        }
                    }
                }
            }
        }
        else {
            // Counts as an upgrade event only when a stored ring token exists and either category
            // or mediatype equals the upgrade media type.
            val isUpgradeEvent = BaseApplication.instance.component.ringTokenStoreProvider.get().run {
                ringToken != null &&
                        (data["category"] == "application/vnd.ll.ring.upgrade_to_safe_path_event.v1+json" ||
                                data["mediatype"] == "application/vnd.ll.ring.upgrade_to_safe_path_event.v1+json")
            }

            if (isUpgradeEvent){
                DispatchHolder.forPayload(UpgradedNotification(this)).sendNotification()
            } else {
                Timber.w("message ignored: not logged in")
            }
        }
    }

    /**
     * The token is stored locally first, then handed to
     * ApptentivePushTokenRegisterWorker.schedule.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.i("onNewToken")
        saveRegistrationId(token)
        ApptentivePushTokenRegisterWorker.schedule(this, token)
    }

    companion object {
        /** This companion, under the name the sign-in and registration jobs store the FCM token through. */
        @JvmField
        val REGISTRATION_STORE: Companion = this

        /** Stores the FCM token as the registration ID; a null token (the fetch failed) is not stored. */
        fun save(registrationId: String?) {
            if (registrationId != null) saveRegistrationId(registrationId)
        }

        /** The same as [save], under the name the registration job calls. */
        fun saveToken(registrationId: String?) = save(registrationId)

        /**
         * Writes with apply, so the in-memory preferences update at once and the disk write
         * happens asynchronously. An existing ID is overwritten.
         */
        fun saveRegistrationId(registrationId: String) {
            BaseApplication.instance.component
                .sharedPreferencesProvider.get()
                .edit()
                .putString("X-phonenear-gcm-registration-id", registrationId)
                .apply()
        }
    }
}
