/*
 * Provides a base foreground service that keeps location updates running, using either the fused
 * provider or LocationManager. Subclasses supply the provider type, the LocationRequest, start
 * handling, a log tag and the location consumer. onCreate shows the ongoing notification and sets
 * up only the client and callback for the chosen provider. onStartCommand then calls
 * startTracking, which takes a wake lock and requests updates once per running period. Each new
 * location arrives through onNewLocation, which cancels the pending priority reset before passing
 * the fix to the subclass. onDestroy removes updates and releases the wake lock.
 */
package com.dallenia.safepath.family.core.services.foreground

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import androidx.compose.ui.platform.SystemServices
import app.bootstrap.AppPermissions
import app.location.LocationServicesChecker
import timber.log.Timber
import app.notifications.BaseNotification
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.service.callbacks.ForegroundNotificationService
import app.service.callbacks.LocationResultCallback
import app.service.callbacks.LocationUpdateListener
import com.bumptech.glide.SharedStatics
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel
import java.util.concurrent.TimeUnit

abstract class ForegroundLocationService: ForegroundNotificationService() {

    var providerType: LocationProviderType? = null
    /**
     * These lateinit fields are only initialized for the matching provider type in onCreate. The
     * request and stop methods branch on providerType, so each one touches only the fields that
     * were initialized.
     */
    lateinit var locationManager: LocationManager
    var locationRequest: LocationRequest? = null
    lateinit var fusedClient: FusedLocationProviderClient
    lateinit var fusedCallback: LocationResultCallback
    lateinit var gpsCallback: LocationUpdateListener
    /**
     * Never assigned here, so it must be set before startTracking reaches requestLocationUpdates.
     * Otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var permissions: AppPermissions

    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Starts as the class-based log tag and is replaced by getLogTag() in onCreate. The first
     * showForegroundNotification log in onCreate therefore still uses the initial tag.
     */
    override var tag: String = SharedStatics.logTag(javaClass)
    var running = false
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service. Both
     * the priority reset and the onNewLocation cancellation run on it.
     */
    val handler: Handler = Handler()
    @JvmField
    var priority = LocationRequest.PRIORITY_HIGH_ACCURACY

    abstract fun getLocationProviderType(): LocationProviderType?
    abstract fun createLocationRequest(): LocationRequest?
    abstract fun handleStart(intent: Intent?)
    abstract fun getLogTag(): String
    abstract fun onLocationReceived(location: Location)

    enum class LocationProviderType {
        FUSED, GPS
    }

    /**
     * Fixed and final, so every subclass posts its foreground notification under the same id.
     */
    final override fun notificationId(): Int {
        return 2
    }

    override fun onCreate() {
        super.onCreate()
        // The foreground notification is shown before anything else, including the provider setup
        // below.
        showForegroundNotification()
        tag = getLogTag()
        providerType = getLocationProviderType()
        // With a null provider, no client is created and no updates are requested later; only a
        // warning is logged.
        if (providerType == null) {
            Timber.Forest.apply {
                tag(tag)
                w("Provider is null. Failed to request location updates")
            }
        } else if (providerType == LocationProviderType.GPS) {
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            gpsCallback = LocationUpdateListener(this)
        } else if (providerType == LocationProviderType.FUSED) {
            fusedClient = FusedLocationProviderClient(this)
            fusedCallback = LocationResultCallback(this)
        }
    }

    /**
     * Returning null makes the service start-only; clients cannot bind to it.
     */
    final override fun onBind(intent: Intent?): IBinder? {
        Timber.Forest.apply {
            tag(tag)
            i("onBind: %s", intent)
        }
        return null
    }

    override fun onDestroy() {
        Timber.Forest.apply {
            tag(tag)
            i("onDestroy|isRunning:%s", running)
        }
        // Cleanup runs only if tracking started. The handler is cleared regardless, so a pending
        // priority reset cannot run after destruction.
        if (running) {
            stopLocationUpdates()
            val wakeLock = wakeLock
            if (wakeLock != null && wakeLock.isHeld) {
                wakeLock.release()
            }
            running = false
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * A non-null intent starts tracking only when its action is "START". A null intent always
     * starts it. START_REDELIVER_INTENT asks the system to restart the service and redeliver the
     * last intent if it is killed.
     */
    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            Timber.Forest.apply {
                tag(tag)
                i("onStartCommand: %s", intent)
            }
            if ("START" == intent.action) {
                startTracking(intent)
            }
        } else {
            startTracking(null)
        }
        return START_REDELIVER_INTENT
    }

    fun startTracking(intent: Intent?) {
        Timber.Forest.apply {
            tag(tag)
            i("start|isRunning:%s", running)
        }
        showForegroundNotification()

        // The running guard makes repeated start commands idempotent; only the foreground
        // notification is shown again.
        if (!running) {
            val powerManager =
                SystemServices.powerManager(this)
            if (powerManager == null) {
                Timber.Forest.apply {
                    tag(tag)
                    d("Cannot acquire wake lock. Power manager is null.")
                }
                stopSelf()
            } else {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, tag)
                val wakeLock = wakeLock
                if (wakeLock != null && !wakeLock.isHeld) {
                    // The wake lock is acquired with a 180-second timeout, so it releases itself
                    // even if onDestroy never runs.
                    wakeLock.acquire(TimeUnit.SECONDS.toMillis(180L))
                }
                handleStart(intent)
                requestLocationUpdates()
            }
            running = true
        }
    }

    /**
     * Only restores high accuracy when the priority has been changed from it.
     */
    fun resetPriority() {
        if (priority != LocationRequest.PRIORITY_HIGH_ACCURACY) {
            Timber.Forest.apply {
                tag(tag)
                d("Priority Reset")
            }
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    fun sendProperPriority(period: Long) {
        Timber.Forest.apply {
            tag(tag)
            d("Set Priority Handler")
        }
        // The reset is posted for twice the request interval and cancelled by onNewLocation. It
        // therefore fires only after a gap with no fix: with a 10000 ms interval, 20000 ms without
        // a location restore high accuracy.
        handler.postDelayed({ resetPriority() }, 2 * period)
    }

    /**
     * Builds the ongoing, local-only notification that keeps the service in the foreground. It
     * provides no wear variant.
     */
    class LocationNotificationBuilder(context: Context) :
        BaseNotification(context, NotificationBarChannel.LOCATION_CHANNEL) {
        override fun getTag(): String =
            "LOCATION_UPDATE"
        override fun toWear(): NotificationWear? =
            null

        override fun build2(): Notification {
            val title = context.getString(StringIds.notification_location_update_foreground_title)
            val body = context.getString(StringIds.notification_location_update_foreground_content)
            builder.setContentTitle(title)
            builder.setContentText(body)
            builder.setSmallIcon(DrawableRes.ic_notification_service_on)
            builder.setLocalOnly(true)
            builder.setOngoing(true)
            return builder.build()
        }
    }

    fun showForegroundNotification()
    {
        startForegroundNotification(LocationNotificationBuilder(this))
        Timber.Forest.apply {
            tag(tag)
            i("startForeground|isRunning:%s", running)
        }
    }

    fun requestLocationUpdates() {
        // A fresh request is created on every call, so subclasses can change parameters between
        // starts.
        locationRequest = createLocationRequest()
        Timber.Forest.apply {
            tag(tag)
            d("Requesting location updates|isRunning:%s", running)
        }
        if (locationRequest == null) {
            Timber.Forest.apply {
                tag(tag)
                d("Failed to request location updates. LocationRequest is null")
            }
            stopSelf()
            return
        }
        // Without background location permission, no updates are requested and the service stops
        // itself.
        if (permissions.locationPermission.isBackgroundLocationGranted) {
            if (providerType == LocationProviderType.FUSED) {
                Timber.Forest.apply {
                    tag(tag)
                    d(
                        "Requesting location updates with provider: %s",
                        providerType.toString()
                    )
                }
                // The reset timer is armed before updates are requested, using the request's
                // interval.
                sendProperPriority(locationRequest!!.interval)
                fusedClient.requestLocationUpdates(
                    locationRequest!!,
                    fusedCallback,
                    Looper.myLooper()
                )
            } else if (providerType == LocationProviderType.GPS) {
                // Falls back to the network provider when GPS is disabled. A minimum distance of 0
                // makes updates purely time-based.
                val provider =
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
                sendProperPriority(locationRequest!!.interval)
                Timber.Forest.apply {
                    tag(tag)
                    d("Requesting location updates with provider: %s", providerType.toString())
                }
                // PRIORITY is ignored
                locationManager.requestLocationUpdates(
                    provider, locationRequest!!.interval,
                    0.0f, gpsCallback, Looper.myLooper()
                )
            }
        } else {
            Timber.Forest.apply {
                tag(tag)
                d("no location permissions")
            }
            stopSelf()
        }
    }

    /**
     * A null providerType removes nothing, matching the case where no updates were requested.
     */
    fun stopLocationUpdates() {
        Timber.Forest.apply {
            tag(tag)
            d("Removing location updates")
        }
        if (providerType == LocationProviderType.FUSED) {
            fusedClient.removeLocationUpdates(fusedCallback)
        } else if (providerType == LocationProviderType.GPS) {
            locationManager.removeUpdates(gpsCallback)
        }
    }

    companion object {
        @JvmStatic
        fun onNewLocation(service: ForegroundLocationService, location: Location) {
            // Removing every pending callback cancels the priority reset, so it fires only when no
            // location arrives within the window.
            service.handler.removeCallbacksAndMessages(null)
            Timber.Forest.apply {
                tag(service.tag)
                d("New location: %s", LocationServicesChecker.toLogString(location))
            }
            // The shared checker processes the fix before the subclass receives it.
            LocationServicesChecker.processLocation(location)
            service.onLocationReceived(location)
        }
    }
}
