package app.service.callbacks

import android.location.Location
import android.location.LocationListener
import com.dallenia.safepath.family.core.services.foreground.ForegroundLocationService

/** Hands each fix from the platform location manager (GPS or network) to the location service. */
class LocationUpdateListener(private val service: ForegroundLocationService) : LocationListener {

    override fun onLocationChanged(location: Location) {
        ForegroundLocationService.onNewLocation(service, location)
    }
}
