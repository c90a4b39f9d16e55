/*
 * Runs as a foreground service that shows an ongoing, local-only sync notification on every start,
 * and leaves retrying and auth handling to subclasses through retrySync and onAuthError. Sync
 * failures arrive through handleSyncError. Connection, legal-documents and inactive-account errors
 * end the service at once. Other errors invalidate the session and retry up to twice before the
 * failure is reported. Reporting stops the service and posts a SYNC_DONE keyed value carrying the
 * error type on the event bus. The retry counter lives in the companion object, so all instances
 * share it, and it resets only after a failure is reported.
 */
package app.service.callbacks

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.IBinder
import api.error.ErrorMapper
import api.error.ErrorType
import app.common2.PostLoginSync
import app.device.SchedulerProvider
import app.di.SubcomponentHolder
import app.resources4.BaseApplication
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import app.events.KeyedValue
import app.notifications.BaseNotification
import app.resources4.R
import app.ring.sync.RingSyncApi
import session.SessionManager
import com.dallenia.safepath.family.core.data.model.AppType
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

abstract class SyncService : ForegroundNotificationService() {
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var upgradeService: RingSyncApi

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var ringSyncHelper: PostLoginSync

    /**
     * Disposed in onDestroy, so any subscription added here ends with the service.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /** The app component, held for the subclasses that take their dependencies from it. */
    fun component(): Any = SubcomponentHolder(BaseApplication.instance.component)

    class SyncForegroundNotification(context: Context) : BaseNotification(context, NotificationBarChannel.SYNC_NOTIFICATION)
    {
        override fun getTag(): String {
            return "SYNC_APP"
        }

        // Marked ongoing so the user can't swipe it away while the service runs, and local-only so
        // it isn't bridged to other devices.
        override fun build2(): Notification {
            val builder = builder
            builder.setContentTitle(context.getString(R.string.sync_update_foreground_title))
            builder.setContentText(context.getString(R.string.sync_update_foreground_content))

            builder.setSmallIcon(R.drawable.ic_notification_service_on)
            builder.setLocalOnly(true)
            builder.setOngoing(true)

            return builder.build()
        }

        override fun toWear() : NotificationWear? {
            return null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("onStartCommand")
        startForegroundNotification(SyncForegroundNotification(this))
        // If the system kills the service, it is not recreated unless start intents are still
        // pending.
        return START_NOT_STICKY
    }

    override fun notificationId(): Int {
        return 8
    }

    override fun onBind(intent: Intent?): IBinder? {
        Timber.tag(tag)
        Timber.i("onBind: %s", intent)
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun handleSyncError(throwable: Throwable) {
        val error = ErrorMapper.errorTypeOf(throwable)
        when (error) {
            ErrorType.NO_CONNECTION,
            ErrorType.LEGAL_DOCUMENTS_ACCEPTANCE,
            ErrorType.ACCOUNT_NOT_ACTIVE -> {
                broadcastSyncError(throwable, error)
            }
            else -> {
                // The counter is read before it is incremented. For a run of failures: the first
                // sees 0 and retries, the second sees 1 and retries, and the third sees 2 and is
                // reported, which resets the counter to 0.
                if (retryCount < 2) {
                    Timber.w("The sync has failed. Retry")
                    sessionManager.invalidateSession()
                    retrySync()
                    retryCount++
                } else {
                    Timber.w("No more retries. The sync has failed")

                    // The event is labelled Admin when the app type resource parses to ADULT, and
                    // Child otherwise.
                    ringSyncHelper.trackEvent("AppUpdateErrortoSP", "UpdateProfileErrorType",
                        if (AppType.fromString(getString(R.string.app_type)) == AppType.ADULT) ProfileType.Admin.name else ProfileType.Child.name)

                    val error = ErrorMapper.errorTypeOf(throwable)
                    // Only an auth error gives the subclass a chance to react before listeners are
                    // told.
                    if (error == ErrorType.AUTH_ERROR) {
                        onAuthError()
                    }
                    broadcastSyncError(throwable, error)

                    retryCount = 0
                }
                Timber.d("Error when sync operation " + throwable)
            }
        }
    }

    private fun broadcastSyncError(throwable: Throwable, error: ErrorType) {
        Timber.d("Error when sync operation(SharedPreferences " + (if (error == ErrorType.AUTH_ERROR) "" else "not") + " cleared) " + throwable)
        stopSelf()
        // Listeners waiting on the SYNC_DONE key receive the mapped ErrorType.
        eventBus.post(KeyedValue("SYNC_DONE", error))
    }

    abstract fun onAuthError()

    abstract fun retrySync()

    companion object {
        // Counts retries of errors outside the first branch and stays between 0 and 2.
        var retryCount = 0
    }
}
