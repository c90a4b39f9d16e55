/*
 * Extends the camera controller with three annotation layers that share one map. setupMap stores
 * the map and hands it to each layer, and after that readiness requires the base controller and
 * every layer to report ready.
 */
package dashboard

import com.dallenia.safepath.family.core.data.service.AppSettings
import app.location.LocationRepository
import app.map.CameraController
import app.map.DeviceMarkerManager
import app.map.LocationMarker
import app.map.SafeZoneLayer
import app.map2.MapProvider2

class MapController(
    val safeZoneAnnotationManager: SafeZoneLayer,
    val mapDeviceAnnotationManager: DeviceMarkerManager,
    val locationAnnotationManager: LocationMarker,
    mapProvider: MapProvider2,
    clientConfigurationService: AppSettings,
    locationManager: LocationRepository
) : CameraController(
    mapProvider,
    clientConfigurationService,
    locationManager
) {

    override fun isMapReady(): Boolean =
        super.isMapReady() && mapDeviceAnnotationManager.isReady() &&
                safeZoneAnnotationManager.isReady() && locationAnnotationManager.isReady()

    fun setupMap(mapCtrl: app.map2.MapController) {
        map = mapCtrl
        // Layer wiring runs inside apply, so each layer receives the same map instance that was
        // just stored. Gestures are switched off on that map before the layers are attached.
        map?.apply {
            setGesturesEnabled(false)
            mapDeviceAnnotationManager.setMapListener(this)
            safeZoneAnnotationManager.setMap(this)
            locationAnnotationManager.map = this
        }
    }
}
