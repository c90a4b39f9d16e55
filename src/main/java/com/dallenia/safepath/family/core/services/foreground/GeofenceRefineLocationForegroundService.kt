package com.dallenia.safepath.family.core.services.foreground

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.core.content.ContextCompat
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent
import com.dallenia.safepath.family.core.data.model.GeofenceEventType
import com.dallenia.safepath.family.core.geofence.GeofenceRefiner
import com.dallenia.safepath.family.core.geofence.GeofenceUtils
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Confirms a geofence event with fresh, accurate fixes before it is saved. startRefine stores the
 * event as the one under refinement and starts tracking; once at least the configured number of
 * fixes has come in, the first accurate one decides: an IN still inside the geofence, or an OUT
 * still outside it, is saved with that location; otherwise the event is discarded. Either way the
 * refinement ends and the service stops.
 */
class GeofenceRefineLocationForegroundService : ForegroundLocationService() {

    private var updatesReceived = 0

    override fun onCreate() {
        // requestLocationUpdates reads the permissions, so they are set before tracking starts.
        permissions = BaseApplication.instance.appComponent.appPermissionsProvider.get()
        super.onCreate()
    }

    override fun getLocationProviderType(): LocationProviderType = LocationProviderType.FUSED

    override fun createLocationRequest(): LocationRequest {
        val request = LocationRequest.create()
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        request.setInterval(REFINE_INTERVAL_MILLIS)
        request.setFastestInterval(REFINE_INTERVAL_MILLIS / 2)
        return request
    }

    override fun handleStart(intent: Intent?) {
        updatesReceived = 0
    }

    override fun getLogTag(): String = "GeofenceRefine"

    override fun onLocationReceived(location: Location) {
        updatesReceived++
        val event = GeofenceRefiner.getRefineEvent()
        if (event == null) {
            Timber.i("no geofence event under refinement | stopping")
            stopSelf()
            return
        }
        if (updatesReceived < GeofenceRefiner.getMinLocationUpdatesCount() || GeofenceUtils.isPoorLocation(location)) {
            return
        }
        val geofenceService = BaseApplication.instance.appComponent.geofenceServiceProvider.get()
        val geofence = geofenceService.getGeofence(event.geofenceId)
        val confirmed = geofence != null && when (event.type) {
            GeofenceEventType.IN -> GeofenceUtils.isInsideGeofence(location, geofence)
            GeofenceEventType.OUT -> GeofenceUtils.isOutsideGeofence(location, geofence)
            else -> false
        }
        GeofenceRefiner.saveRefineEvent(null)
        if (confirmed) {
            val refined = GeofenceUtils.createEvent(event.type, location, geofence)
            Timber.i("%s | refined event confirmed | saving", refined.toString())
            geofenceService.saveGeofenceEvent(refined)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it) })
        } else {
            Timber.i("%s | refined location does not confirm the event | event discarded", event.toString())
        }
        stopSelf()
    }

    companion object {
        private const val REFINE_INTERVAL_MILLIS = 5_000L

        /** Puts the event under refinement and starts tracking for it. */
        @JvmStatic
        fun startRefine(context: Context, event: GeofenceEvent) {
            GeofenceRefiner.saveRefineEvent(event)
            GeofenceRefiner.saveRefineStartTime(System.currentTimeMillis())
            val intent = Intent(context, GeofenceRefineLocationForegroundService::class.java)
            intent.action = "START"
            ContextCompat.startForegroundService(context, intent)
        }

        /** Ends any refinement: the pending event is dropped and the service stopped. */
        @JvmStatic
        fun stopRefine(context: Context) {
            GeofenceRefiner.saveRefineEvent(null)
            context.stopService(Intent(context, GeofenceRefineLocationForegroundService::class.java))
        }
    }
}
