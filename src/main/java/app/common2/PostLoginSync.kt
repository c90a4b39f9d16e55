/*
 * Runs the one-time work that follows a login. onLoginCompleted records the completed login in
 * session preferences and starts the app initializer. It then queues geofence, localization and
 * parental-control refreshes, sends the session state and devices through WearSync, marks the
 * privacy check done and wipes the Ring stores. After setting loggedIn, it fetches the user's own
 * profile. On success it logs the profile type to analytics, stops the service if the context is a
 * SyncService, and posts SYNC_DONE on the event bus. Errors are only logged, and the subscription
 * goes into the caller's CompositeDisposable.
 */
package app.common2

import android.content.Context
import analytics.AnalyticsEvent2
import app.analytics.user.UploadListenerHub
import app.bootstrap.AppInitializer
import app.bootstrap.RingTokenStore
import org.greenrobot.eventbus.EventBus
import app.device.SchedulerProvider
import app.events.MessageEvent
import app.service.callbacks.SyncService
import session.SessionManager
import session.TokenStore
import com.bumptech.glide.WearSync
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.ParentalControlsJobIntentService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import java.util.Locale

/**
 * Runs the steps that follow a completed login
 */
class PostLoginSync (
    val sessionStorage: TokenStore,
    val maestroManager: AppInitializer,
    val profileService: ProfileService,
    val eventBus: EventBus,
    val analytics: UploadListenerHub,
    val ringPreferencesManager: RingTokenStore,
    @JvmField
    val sessionManager: SessionManager
) {
    /**
     * onLoginCompleted resets this to false before it starts the profile fetch.
     */
    @JvmField
    var syncInProgress = false
    @JvmField
    var loggedIn = false
    @JvmField
    var syncRequested = false

    fun clearRingPreferences() {
        // If either Ring store is null, its clear is skipped without error.
        RingTokenStore.cacheTokenStoreWrite?.edit()?.clear()?.apply()
        RingTokenStore.cacheRealmKeyStoreWrite?.edit()?.clear()?.apply()
        timber.log.Timber.i("Ring SharedPreferences have been cleaned")
    }

    /**
     * Called when the Ring back end rejects the stored token during a sync: the token is no longer
     * valid, so the Ring stores are cleared and no further sync is attempted with it.
     */
    fun cancelTokenValidityExpiration() {
        clearRingPreferences()
    }

    fun onLoginCompleted(
        context: Context?,
        disposables: CompositeDisposable,
        schedulerProvider: SchedulerProvider
    ) {
        com.talvario.sdk.PreferenceHelpers.putBoolean(sessionStorage.preferences, "X-phonenear-login-completed", true)
        maestroManager.onApplicationStarted()

        GeofenceJobIntentService.enqueueRefresh(context, true)
        WearSync.sendSessionState(context)
        WearSync.sendDevices(context)
        LocalizationJobIntentService.enqueueLanguageRefresh(
            context,
            Locale.getDefault().toLanguageTag()
        )
        ParentalControlsJobIntentService.enqueueSettingsDownload(context)
        jonathanfinerty.once.Once.markDone("ONCE_CHECK_PRIVACY_STATEMENT")
        clearRingPreferences()

        // Both flags are set before the profile fetch starts, so they already hold when onSuccess
        // runs.
        syncInProgress = false
        loggedIn = true

        val syncSingle = androidx.compose.ui.platform.RxHelpers.e(profileService.ownAsync, schedulerProvider)
        val onSuccess = Consumer<Profile> { profile ->
            trackEvent(
                "AppUpdateSuccesstoSP", "UpdateProfileType",
                profile.type.name
            )
            // Only a SyncService context is stopped on success. Any other context, including null,
            // skips this step.
            if (context is SyncService) {
                context.stopSelf()
            }

            eventBus.post(MessageEvent("SYNC_DONE"))
        }
        // The observer sends the profile to onSuccess and any error to ErrorLogger. Adding it to
        // disposables lets the caller cancel the request.
        val observer = syncSingle.subscribeWith(ConsumerSingleObserver(onSuccess, ErrorLogger))
        disposables.add(observer)
    }

    fun trackEvent(name: String?, key: String?, profileTypeName: String) {
        val data = AnalyticsEvent2(13).apply {
            // The event carries one entry, the given key mapped to the profile type name, for
            // example UpdateProfileType.
            put(key, profileTypeName)
        }
        analytics.notifySuccess(name, data)
    }

    /**
     * A failed profile fetch is only logged, so SYNC_DONE is not posted in that case.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            timber.log.Timber.e(throwable)
        }
    }


}
