package com.dallenia.maps.api

import app.map2.LatLng
import app.map2.MapController
import app.map2.MapStyle

/**
 * A loaded map as the map screens hold it: the provider's [MapController] with the listeners a
 * screen implements to hear the camera, the style and the map being ready.
 */
interface MapView : MapController {

    /** Hears the camera moving and the map style changing. */
    interface Listener {
        fun onCameraMove(target: LatLng, latitude: Double, longitude: Double, zoom: Double)

        fun onMapStyleChanged(mapStyle: MapStyle)
    }

    /**
     * Set with setOnCameraIdleListener: when the camera comes to rest, a listener that is also a
     * [Listener] hears it as a camera move to the resting position.
     */
    interface CameraIdleListener : MapController.CameraPositionListener {
        override fun onCameraPosition(latLng: LatLng, zoom: Double) {
            (this as? Listener)?.onCameraMove(latLng, latLng.latitude, latLng.longitude, zoom)
        }
    }

    /** Told once the map is loaded. */
    interface ReadyListener {
        fun onMapReady(map: MapView)
    }

    /** A provider's controller seen as a [MapView]. */
    class ControllerMapView(@JvmField val controller: MapController) : MapView, MapController by controller

    companion object {
        /** The controller as a [MapView]; one that is already a [MapView] is returned as it is. */
        @JvmStatic
        fun of(controller: MapController): MapView = controller as? MapView ?: ControllerMapView(controller)
    }
}
