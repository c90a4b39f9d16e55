/*
 * Runs a foreground service that refreshes the Circle tokens and then authenticates with them.
 * onCreate pulls its dependencies from the service component and shows SyncNotification. It starts
 * refreshTokens only if a Circle token is already stored. A successful refresh stores both new
 * tokens and hands the authentication result to SyncSuccessHandler or SyncErrorHandler. Failures
 * go to handleSyncError, which either stops while keeping the preferences, retries, or wipes the
 * Circle preferences. Completion is announced with a SYNC_DONE event on the EventBus. Every Rx
 * subscription is collected in disposables so onDestroy can cancel it.
 */
package com.dallenia.safepath.family.core.services.foreground.circle

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import app.resources4.R
import app.base.core.common.lib.data.api.circle.CircleAuthApi
import app.base.core.common.lib.data.service.circle.AuthenticateMapper
import app.base.core.common.lib.data.service.circle.CircleAuthService
import app.base.core.common.lib.data.service.circle.CircleAuthServiceImpl
import app.base.core.common.lib.data.service.circle.RefreshErrorHandler
import app.base.core.common.lib.data.service.circle.RefreshTokenMapper
import app.base.core.common.lib.di.component.ActivityComponent
import app.events.KeyedValue as SyncErrorEvent
import app.events.KeyedValue as SyncEvent
import api.error.ErrorMapper as ResponseUtils
import api.error.ErrorType
import app.notifications.BaseNotification
import app.service.callbacks.ForegroundNotificationService as BaseForegroundService
import app.base.core.common.lib.service.foreground.sync.SyncErrorHandler
import app.base.core.common.lib.service.foreground.sync.SyncSuccessHandler
import app.base.core.common.lib.storage.CircleSharedPreferences
import app.base.core.common.lib.storage.CircleStorage
import app.base.core.common.lib.storage.parental.ParentalControlsStore
import app.device.SchedulerProvider

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import com.dallenia.safepath.family.core.data.model.authentication.TokenCredential
import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult as CircleTokensResult
import com.dallenia.safepath.family.core.exception.RepositoryException
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import java.util.Objects

class SyncForegroundService : BaseForegroundService() {

    private lateinit var schedulerProvider: SchedulerProvider
    private lateinit var eventBus: EventBus
    private lateinit var circleStorage: CircleStorage
    private lateinit var upgradeService: CircleAuthService
    private lateinit var parentalControlsStore: ParentalControlsStore
    private lateinit var shrPrefCircle: CircleSharedPreferences
    /**
     * Holds both the refresh and the authenticate subscriptions; cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun notificationId(): Int = 8

    /**
     * Returning null refuses binding clients; the service only works when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Timber.tag(tag).i("onBind: %s", intent)
        return null
    }

    /**
     * The cast throws ClassCastException if the component is not a ServiceComponent.
     */
    override fun onCreate() {
        ((activityComponent as ActivityComponent.ServiceComponent)
            .activityComponent).apply {
            schedulerProvider = schedulerProvider()
            eventBus = eventBus()
            shrPrefCircle = circlePrefs()
            // upgradeService is always assigned this implementation, which the casts in
            // refreshTokens rely on.
            upgradeService = CircleAuthServiceImpl(
                Objects.requireNonNull(
                    retrofitFactory().create(
                        CircleAuthApi::class.java,
                        clientConfigurationService().getParentalControlConfiguration().downloadBaseUrl
                            .replace("download", "auth"),
                        okHttpClient()
                    ),
                    "Cannot return null from a non-@Nullable @Provides method"
                ),
                deviceConfig(),
                appSettings(),
                deviceService(),
                apiService(),
                circleService(),
                parentalControlsStore(),
                parentalControlsSettings()
            )
            circleStorage = circleStorage()
            parentalControlsStore = parentalControlsStore()
        }
        super.onCreate()
        startForegroundNotification(SyncNotification(this))
        Timber.i("Process of sync data will start foreground service")

        // retryCount lives in the companion object and so outlives a single service instance; it
        // is reset here so each new sync gets its full retries. Without a token there is nothing
        // to refresh, and the service stops at once.
        if (shrPrefCircle.getToken() != null) {
            retryCount = 0
            refreshTokens()
        } else {
            // Passing true to stopForeground also removes the notification shown above.
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("onStartCommand")
        startForegroundNotification(SyncNotification(this))
        // If the system kills the process, the service is not recreated unless something starts it
        // again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Disposing the pending calls stops their callbacks from running against the destroyed
        // service.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Used once retries run out. It wipes both Circle preference files, then posts SYNC_DONE with
     * a null value, unlike the keep-preferences path, which posts the error type.
     */
    private fun clearCircleData() {
        shrPrefCircle.mainPreferences.edit().clear().apply()
        shrPrefCircle.otherPreferences.edit().clear().apply()
        Timber.i("Circle SharedPreferences have been cleaned")
        stopSelf()
        eventBus.post(SyncEvent("SYNC_DONE", null))
    }

    private fun refreshTokens() {
        // Reads the refresh token from whichever preference file useMainPreferences selects.
        val refreshToken = if (shrPrefCircle.useMainPreferences) {
            shrPrefCircle.getMainString("refreshToken")
        } else {
            shrPrefCircle.getOtherString("refreshToken")
        }
        // A missing token becomes a CLIENT_ERROR failure of the Single, so it goes through
        // handleSyncError and its retries like a network error.
        val refreshSingle: Single<CircleTokensResult> = if (refreshToken.isNullOrEmpty()) {
            Timber.e("Refresh token of Circle is null or empty")
            Single.error(RepositoryException(ErrorType.CLIENT_ERROR))
        } else {
            val circleAuthService = upgradeService as CircleAuthServiceImpl
            // The refresh token is sent as a Bearer header. RefreshErrorHandler supplies the
            // Single to continue with when the call fails.
            circleAuthService.circleAuthApi.refreshToken("Bearer $refreshToken")
                .map(RefreshTokenMapper(circleAuthService))
                .onErrorResumeNext(RefreshErrorHandler(circleAuthService))
        }
        // Network work runs on the io scheduler and the callbacks on the main thread, where the
        // preferences and EventBus are touched.
        disposables.add(refreshSingle
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribe({ tokens ->
                if (tokens.accessToken.isNullOrEmpty() || tokens.refreshToken.isNullOrEmpty()) {
                    Timber.e("Data of refresh token are wrong")
                    handleSyncError(RepositoryException(ErrorType.CLIENT_ERROR))
                } else {
                    shrPrefCircle.put("token", tokens.accessToken)
                    shrPrefCircle.put("refreshToken", tokens.refreshToken)

                    // The token is read back through getToken rather than taken from the result,
                    // and authentication proceeds only if that read is non-empty.
                    val token = shrPrefCircle.getToken()
                    if (token.isNullOrEmpty()) {
                        Timber.e("No valid token from Circle")
                        handleSyncError(RepositoryException(ErrorType.CLIENT_ERROR))
                    } else {
                        // The credential pairs the fixed name Circle with the token just read
                        // back.
                        val credential = TokenCredential("Circle", token)
                        val circleAuthService = upgradeService as CircleAuthServiceImpl
                        disposables.add(
                            circleAuthService.authService
                                .authenticate(credential)
                                .flatMap(AuthenticateMapper(circleAuthService))
                                .subscribeOn(schedulerProvider.ioScheduler())
                                .observeOn(schedulerProvider.mainThreadScheduler())
                                .subscribe(
                                    SyncSuccessHandler(this),
                                    SyncErrorHandler(this)
                                )
                        )
                    }
                }
            }, {
                handleSyncError(it)
            })
        )
    }

    private fun handleSyncError(t: Throwable) {
        // A null error type, meaning the throwable could not be mapped, falls into the retry
        // branch.
        val errorType = ResponseUtils.errorTypeOf(t)
        // Errors of this type stop the sync but keep the Circle preferences
        if (errorType != null && errorType.ordinal == 1) {
            Timber.d("Error when sync operation(SharedPreferences not cleared) $t")
            stopSelf()
            eventBus.post(SyncErrorEvent("SYNC_DONE", ResponseUtils.errorTypeOf(t)))
        } else {
            // Allows two retries. With retryCount at 0 and then 1, a new refresh starts and the
            // count rises to 1 and then 2. The third failure sees 2 and clears the Circle data
            // instead.
            if (retryCount < 2) {
                refreshTokens()
                retryCount++
            } else {
                clearCircleData()
            }
            Timber.d("Error when sync operation $t")
        }
    }

    /**
     * Uses startForegroundService on Android O and later. That path requires the service to show a
     * foreground notification promptly, which onCreate does first.
     */
    object SyncServiceStarter {
        fun start(context: Context) {
            with(context) {
                val intent = Intent(this, SyncForegroundService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }
            }
        }
    }

    /**
     * Ongoing and local-only, so the user cannot swipe it away and it is not bridged to other
     * devices. toWear returns null, so no wear version is produced.
     */
    class SyncNotification(context: Context) :
        BaseNotification(context, NotificationBarChannel.SYNC_NOTIFICATION) {

        override fun getTag(): String = "SYNC_APP"

        override fun toWear(): NotificationWear? = null

        override fun build2(): Notification = with(builder) {
            setContentTitle(context.getString(R.string.sync_update_foreground_title))
            setContentText(context.getString(R.string.sync_update_foreground_content))
            setSmallIcon(R.drawable.ic_notification_service_on)
            setLocalOnly(true)
            setOngoing(true)
            build()
        }
    }

    companion object {
        /**
         * Shared by every instance of the service within the process.
         */
        private var retryCount = 0
    }
}
