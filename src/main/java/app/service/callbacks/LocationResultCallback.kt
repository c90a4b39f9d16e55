package app.service.callbacks

import com.dallenia.safepath.family.core.services.foreground.ForegroundLocationService
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/** Hands each fix from the fused location provider to the location service; the newest comes last. */
class LocationResultCallback(private val service: ForegroundLocationService) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        for (location in result.locations) {
            ForegroundLocationService.onNewLocation(service, location)
        }
    }
}
