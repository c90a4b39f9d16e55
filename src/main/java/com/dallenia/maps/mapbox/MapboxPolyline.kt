/*
 * Removes a polyline's layer and source, both named by its id, and drops its options from the
 * shared map; it does nothing when the style is unavailable.
 */
package com.dallenia.maps.mapbox

import com.dallenia.maps.mapbox.MapboxUtils.getStyleSafe
import com.mapbox.maps.MapboxMap
import app.map2.Polyline

class MapboxPolyline(
    id: String,
    private val polylineOptionsMap: HashMap<String, MapboxPolylineOptions>,
    private val mapboxMap: MapboxMap
) :
    Polyline(id) {
    override fun remove() {
        val style = mapboxMap.getStyleSafe()
            ?: return

        polylineOptionsMap.remove(id)
        style.removeStyleLayer(id)
        style.removeStyleSource(id)
    }
}
