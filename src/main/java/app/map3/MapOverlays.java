/*
 * Extends CameraController with three annotation layers, for devices, safe zones and locations,
 * and keeps all of them bound to the same map. The map counts as ready only when the camera
 * controller and all three layers report ready. setMap hands a new map to each layer, and
 * refreshLocations clears only the locations layer.
 */
package app.map3;

import app.location.LocationRepository;
import app.map.CameraController;
import app.map.DeviceMarkerManager;
import app.map.LocationMarker;
import app.map.SafeZoneLayer;
import app.map2.MapController;
import app.map2.MapProvider2;
import com.dallenia.safepath.family.core.data.service.AppSettings;

public final class MapOverlays extends CameraController {
    public final DeviceMarkerManager devicesLayer;
    public final SafeZoneLayer geofencesLayer;
    public final LocationMarker locationsLayer;

    public MapOverlays(MapProvider2 mapProvider, AppSettings appSettings, LocationRepository locationRepository, DeviceMarkerManager deviceMarkerManager, SafeZoneLayer safeZoneLayer, LocationMarker locationMarker) {
        super(mapProvider, appSettings, locationRepository);
        this.devicesLayer = deviceMarkerManager;
        this.geofencesLayer = safeZoneLayer;
        this.locationsLayer = locationMarker;
    }

    @Override // app.map.CameraController
    public final boolean isMapReady() {
        // All four checks must pass, and && stops at the first one that reports not ready.
        return super.isMapReady() && this.devicesLayer.isMapReady() && this.geofencesLayer.isMapReady() && this.locationsLayer.isMapReady();
    }

    public final void setMap(MapController mapController) {
        this.map = mapController;
        this.devicesLayer.setMapListener(mapController);
        this.geofencesLayer.setMap(mapController);
        this.locationsLayer.map = mapController;
    }

    public final void refreshLocations() {
        this.locationsLayer.clear();
    }
}
