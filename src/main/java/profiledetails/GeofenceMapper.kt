package profiledetails

import app.profile.DeviceLocationManager
import com.dallenia.safepath.family.core.data.model.Geofence
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the stored safe zones for the profile map only when the price plan allows safe zones;
 * otherwise the map gets none to draw.
 */
class GeofenceMapper(private val viewModel: DeviceLocationManager) : Function<List<Geofence>, Single<List<Geofence>>> {
    override fun apply(geofences: List<Geofence>): Single<List<Geofence>> =
        viewModel.pricePlanService.allowsGeofence().map { allowed -> if (allowed) geofences else emptyList() }
}
