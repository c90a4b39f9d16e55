/*
 * Controls a circle already drawn on a Mapbox style: it can remove the circle or move it. The
 * circle's options are found by id in a map shared with the code that created them, and its style
 * source and layers are named from the same id.
 */
package com.dallenia.maps.mapbox

import com.dallenia.maps.mapbox.MapboxUtils.getStyleSafe
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import app.map2.CircleOverlay
import app.map2.LatLng

internal class MapboxCircle(
    id: String,
    private val mapboxCircleOptionsHashMap: HashMap<String, MapboxCircleOptions>,
    private val mapboxMap: MapboxMap
) : CircleOverlay(id) {

    /**
     * When no style is available, nothing happens, and the options entry stays in the map. Both
     * layers are removed before the source, because Mapbox will not remove a source that layers
     * still use.
     */
    override fun remove() {
        val style = mapboxMap.getStyleSafe()
        style?.let {
            mapboxCircleOptionsHashMap.remove(id)
            it.removeStyleLayer("${MapboxCircleOptions.FILL_PREFIX}${id}")
            it.removeStyleLayer("${MapboxCircleOptions.LINE_PREFIX}${id}")
            it.removeStyleSource(id)
        }
    }

    /**
     * The stored options are updated even when no style is available. The source, whose id is the
     * options id, is redrawn only if it exists.
     */
    override fun update(center: LatLng, radius: Double) {
        val mapboxCircleOptions = mapboxCircleOptionsHashMap[id]
        mapboxCircleOptions?.let {
            it.center = center
            it.radius = radius
            val style = mapboxMap.getStyleSafe()
            style?.let { style ->
                val sourceId = it.id
                val source = style.getSourceAs<GeoJsonSource>(sourceId)
                source?.feature(it.buildPositionFeature())
            }
        }
    }
}
