package com.dallenia.maps.mapbox

import com.mapbox.maps.MapboxMap
import app.map2.Polyline

class MapboxPolyline(
    id: String,
    private val polylineOptionsMap: HashMap<String, MapboxPolylineOptions>,
    private val mapboxMap: MapboxMap
) :
    Polyline(id) {
    /**
     * Does nothing without a style. The layer is removed before the source it reads.
     */
    override fun remove() {
        val style = MapboxUtils.getStyleSafe(mapboxMap)
            ?: return

        polylineOptionsMap.remove(id)
        style.removeStyleLayer(id)
        style.removeStyleSource(id)
    }
}
