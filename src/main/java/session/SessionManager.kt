/*
 * Holds the signed-in session: saveAuthentication stores the tokens, token type and save time in
 * tokenStore's preferences and sets the API host from the access token, and isLoggedIn and
 * getAuthorizationHeader read them back. forceLogout, called by reset and clear too, tears the
 * session down under a lock on this instance: it captures the header, removes the token keys,
 * resets WorkManager, wipes stored data, stops services and alarms, and hands the header to
 * LogoutJobIntentService before opening the presentation screen. onProfileChanged and
 * cancelNotification show or cancel the service status notification.
 */
package session

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.compose.ui.platform.SystemServices

import com.bumptech.glide.WearSync
import com.google.firebase.messaging.FirebaseMessaging
import messaging.FcmTokenFetcher
import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabaseManager
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.helpers.parentalcontrol.ParentalControlPingAlarmReceiver
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import com.dallenia.safepath.family.core.jobintentservice.authentication.LogoutJobIntentService
import com.dallenia.safepath.family.core.services.foreground.GeofenceRefineLocationForegroundService
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService
import com.dallenia.safepath.family.core.services.foreground.StatusLocationForegroundService
import com.dallenia.safepath.family.core.workers.ClientConfigurationWorker
import com.dallenia.safepath.family.core.workers.LocalizationWorker

import admin.AdminPermissionManagerProvider
import alerts.NotificationHolder
import app.analytics.user.UploadListenerHub
import api.client.ApiUrls
import app.bootstrap.ServiceStatusMonitor
import jonathanfinerty.once.Once
import app.device.ActivityIntents
import dagger.Lazy
import api.error.ErrorType
import org.greenrobot.eventbus.EventBus
import androidx.core.app.JobIntentService
import timber.log.Timber
import app.notifications.BaseNotification as AppNotification
import app.notifications.ParentalControlNotification
import app.notifications.ServiceStatusNotification
import app.resources4.BaseApplication
import app.resources4.IntegerResources
import app.resources4.StringIds
import app.talvario.DriveManager
import androidx.work.WorkManager

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * preferences is cleared wholesale on logout, while the token keys live in tokenStore.preferences
 * and are removed key by key; the Lazy providers are resolved with get() only when a method needs
 * them.
 */
class SessionManager(val context: Context, val dataServiceProvider: Lazy<AppSettings>, val accountServiceProvider: Lazy<DriveManager>,
                     val flProvider: Lazy<UploadListenerHub>, val preferences: SharedPreferences,
                     val databaseManager: SafePathAndroidDatabaseManager,
                     val vpnManagerProvider: Lazy<VpnManager>, val locationService: ServiceStatusMonitor,
                     val tokenStore: TokenStore, val cacheHolder: EventBus) {

    var loggingOut = false

    /**
     * Expired once the refresh token was saved at least http_timeout_in_seconds ago: with 30 s and
     * a save 40 s back, the timestamp falls 10 s before the cutoff, so true; a missing timestamp
     * reads as 0 and always counts as expired.
     */
    val isTokenExpired: Boolean
        get() {
            val timestamp = tokenStore.preferences.getLong("X-phonenear-refreshtoken-timestamp", 0L)
            val expirationDateInMillis = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(context.resources.getInteger(IntegerResources.http_timeout_in_seconds).toLong())
            return timestamp <= expirationDateInMillis
        }

    /**
     * Deletes messages and voice messages from the database, removes the voicemessages folder
     * under filesDir with its contents, then deletes contacts and usage-control contacts.
     */
    fun clearUserData() {
        databaseManager.deleteMessages()
        databaseManager.deleteVoiceMessages()
        var success = false
        val folder = File(context.filesDir.absoluteFile.toString() + "/voicemessages/")
        if (folder.exists() && folder.isDirectory) {
            var ok = true
            // children are visited before their directories
            for (f in folder.walkBottomUp()) {
                // delete() runs first, so every entry is tried even after an earlier failure, and
                // an entry that no longer exists counts as removed.
                ok = (f.delete() || !f.exists()) && ok
            }
            Timber.d("All voice message files deleted")
            // success tells only whether the voicemessages directory was found and walked.
            success = true
        }
        Timber.i("Removed all voice messages: $success")
        databaseManager.deleteContacts()
        databaseManager.deleteUsageControlsContacts()
    }

    /** Ends the session (forceLogout), as after the account's own profile is removed. */
    fun reset() = forceLogout()

    /** Ends the session (forceLogout), as when the own device's refresh answers AUTH_ERROR. */
    fun clear() = forceLogout()

    @Suppress("LongMethod", "NestedBlockDepth")
    fun forceLogout() {
        Timber.i("forceLogout")
        val errorType = ErrorType.FORCE_LOGOUT
        // Holding the lock on this instance keeps two logouts from interleaving their steps.
        synchronized(this) {
            // Read before invalidateSession removes the token it is built from, so
            // LogoutJobIntentService below still gets it.
            val authorizationHeader = getAuthorizationHeader()
            invalidateSession()
            // The two periodic workers are scheduled after cancelAllWork; scheduling them first
            // would have them cancelled with the rest.
            WorkManager.getInstance(context).cancelAllWork()
            ClientConfigurationWorker.schedulePeriodic(context, dataServiceProvider.get().retryCount.toLong())
            LocalizationWorker.schedulePeriodic(context, dataServiceProvider.get().sessionTimeout.toLong())
            databaseManager.deleteGeofenceEvents()
            // Clears every key of the constructor's preferences, not only the token keys.
            preferences.edit().clear().apply()
            // The done-once marks and the sticky events of the signed-out session are dropped.
            Once.clearAll()
            cacheHolder.removeAllStickyEvents()
            clearUserData()
            // The refine, locate and status location foreground services are all stopped.
            GeofenceRefineLocationForegroundService.stopRefine(context)
            LocateForegroundService.stopLocate(context)
            Timber.d("stop")
            context.stopService(Intent(context, StatusLocationForegroundService::class.java))
            // teardown runs only when the drive manager reports it is set up; subscribe starts it.
            if (accountServiceProvider.get().isSetup) {
                accountServiceProvider.get().teardown().subscribe()
            }
            // The holder is built only to reach the parental control notification's context and
            // channel id, so that channel is deleted.
            val channelHolder = NotificationHolder.of(ParentalControlNotification(context))
            SystemServices.notificationManager((channelHolder.notification as AppNotification).context)
                    .deleteNotificationChannel((channelHolder.notification as AppNotification).channel.id)
            AdminPermissionManagerProvider.factory.createManager().deactivateDeviceAdmin(context)
            // cancelAlarm also unregisters the VPN receivers and stops the VPN; cancelNotification
            // removes the status notification.
            cancelAlarm()
            cancelNotification()
            // The logout job carries the header captured before invalidation, under action LOGOUT
            // and a fixed job id.
            val logoutIntent = Intent(context, LogoutJobIntentService::class.java)
            logoutIntent.action = "LOGOUT"
            logoutIntent.putExtra("EXTRA_TOKEN", authorizationHeader)
            JobIntentService.enqueueWork(context, LogoutJobIntentService::class.java, 10018, logoutIntent)
            WearSync.sendSessionState(context)
            // Listeners hear the LogOut failure first, then each is flushed.
            flProvider.get().notifyFailure("LogOut")
            flProvider.get().listeners.forEach {
                it.flush()
            }
            // Opens in a new task that clears the existing one, carrying FORCE_LOGOUT as the error
            // type; if createIntent returns null no screen starts, though all other logout steps
            // have already run.
            val presentationIntent = ActivityIntents.createIntent(context, StringIds.PresentationActivity, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (presentationIntent != null) {
                presentationIntent.putExtra("EXTRA_ERROR_TYPE", errorType)
                context.startActivity(presentationIntent)
            }
        }
    }

    fun onProfileChanged(profile: Profile) {
        val type = profile.type
        // Shown for a visible profile that is not adult, or a visible adult that shares location;
        // a visible adult with sharing off, or any invisible profile, has it cancelled.
        if (profile.isVisible() && (!type.isAdult() || profile.data.isShareLocationEnabled())) {
            NotificationHolder.of(ServiceStatusNotification(context)).show()
        } else {
            cancelNotification()
        }
    }

    /**
     * Removes the five session keys, each with its own apply, then clears the API host and deletes
     * the push token; other data and services are left alone.
     */
    fun invalidateSession() {
        Timber.i("invalidateSession")
        with(tokenStore) {
            removePref("X-phonenear-token")
            removePref("X-phonenear-refreshtoken")
            removePref("PREFS_TOKEN_TYPE")
            removePref("X-phonenear-refreshtoken-timestamp")
            removePref("X-phonenear-login-completed")
        }
        // Null here, whereas saveAuthentication passes an empty string when no host claim is
        // found.
        ApiUrls.setHost(null)
        // The push token of the signed-out session is deleted.
        FcmTokenFetcher.deleteToken()
    }

    /**
     * Needs both a stored access token and the login-completed flag set to true; a token alone is
     * not enough.
     */
    fun isLoggedIn(): Boolean =
        tokenStore.getToken() != null && tokenStore.preferences.getBoolean("X-phonenear-login-completed", false)

    /** Whether a signed-in session is held (the drive SDK's set-up check, app.talvario.CmtConfigCallable, asks it). */
    fun load(): Boolean = isLoggedIn()

    /**
     * Each value goes through its own edit and apply; the timestamp saved here is what
     * isTokenExpired compares against.
     */
    fun saveAuthentication(authenticationResult: AuthenticationResult) {
        tokenStore.preferences.edit().putString("PREFS_TOKEN_TYPE", authenticationResult.tokenType).apply()
        tokenStore.preferences.edit().putString("X-phonenear-token", authenticationResult.accessToken).apply()
        tokenStore.preferences.edit().putString("X-phonenear-refreshtoken", authenticationResult.refreshToken).apply()
        tokenStore.preferences.edit().putLong("X-phonenear-refreshtoken-timestamp", System.currentTimeMillis()).apply()
        // If the access token can't be decoded or lacks a host claim, setHost gets an empty
        // string.
        val host = JwtDecoder(authenticationResult.accessToken).jwt?.getClaim("host")?.asString()
        ApiUrls.setHost(host ?: "")
    }

    /**
     * Cancels by the ServiceStatusNotification's tag with id 1; a new holder is built only to
     * reach that tag and context.
     */
    fun cancelNotification() {
        val holder = NotificationHolder.of(ServiceStatusNotification(context))
        SystemServices.notificationManager((holder.notification as AppNotification).context)
                .cancel((holder.notification as AppNotification).tag, 1)
    }

    /**
     * Builds "type token" from the stored token type, falling back to Bearer: token abc with no
     * type gives "Bearer abc"; null when no token is stored.
     */
    fun getAuthorizationHeader(): String? {
        val token = tokenStore.getToken()
        return if (token != null) {
            "${tokenStore.preferences.getString("PREFS_TOKEN_TYPE", null) ?: "Bearer"} $token"
        } else {
            null
        }
    }

    /**
     * Stops the VPN side first, then, holding the receiver's alarmScheduler lock, cancels the ping
     * alarm.
     */
    fun cancelAlarm() {
        locationService.unregisterVpnReceivers()
        vpnManagerProvider.get().stopVpn()
        synchronized(ParentalControlPingAlarmReceiver.alarmScheduler) {
            Timber.i("cancel alarm")
            val appContext = BaseApplication.instance
            val intent = Intent(appContext, ParentalControlPingAlarmReceiver::class.java)
            // AlarmManager.cancel removes alarms whose PendingIntent matches this one: the same
            // receiver class and request code 0, under the application context.
            val pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = SystemServices.alarmManager(appContext)
            alarmManager.cancel(pendingIntent)
        }
    }
}
