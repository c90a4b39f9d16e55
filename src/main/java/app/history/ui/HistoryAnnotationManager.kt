/*
 * Extends the camera controller with three annotation layers for the history map: safe zones,
 * location markers and trip lines. The manager counts as ready only when the base controller and
 * every layer report ready. setMap hands the same map controller to the manager and to all three
 * layers, so they all draw on one map.
 */
package app.history.ui

import android.content.Context
import com.dallenia.safepath.family.core.data.service.AppSettings
import app.common2.HistoryFeed
import app.map.CameraController
import app.map.LocationMarker
import app.map.SafeZoneLayer
import app.map.TripAnnotationManager
import app.location.LocationRepository
import app.map2.MapController
import app.map2.MapProvider2

class HistoryAnnotationManager(
    mapProvider: MapProvider2,
    appSettings: AppSettings,
    val historyHelper: HistoryFeed,
    locationManagerService: LocationRepository,
    val context: Context,
    val safeZoneAnnotationManager: SafeZoneLayer,
    val locationAnnotationManager: LocationMarker,
    val lineAnnotationManager: TripAnnotationManager,
) : CameraController(mapProvider, appSettings, locationManagerService) {
    override fun isMapReady(): Boolean = super.isMapReady() &&
        safeZoneAnnotationManager.isMapReady() &&
        locationAnnotationManager.isMapReady() &&
        lineAnnotationManager.isMapReady()

    fun setMap(map: MapController) {
        this.map = map
        safeZoneAnnotationManager.setMap(map)
        locationAnnotationManager.map = map
        lineAnnotationManager.map = map
    }
}
