/*
 * Animates and updates a sonar circle that is already on the map. Its state lives in a shared
 * HashMap of MapboxSonarOptions keyed by id. animate, update and updateColor do nothing once the
 * entry for this id is gone. remove drops the entry, the layer and the source, then calls stop().
 * Removal happens only while the map style is available.
 */
package com.dallenia.maps.mapbox

import app.map2.LatLng
import app.map2.SonarOverlay
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.dallenia.maps.mapbox.MapboxUtils.getStyleSafe
import java.util.HashMap

class MapboxSonar(
    id: String,
    radius: Float,
    private val mapboxSonarOptionsHashMap: HashMap<String, MapboxSonarOptions>,
    private val mapboxMap: MapboxMap
) : SonarOverlay(id, radius) {

    /**
     * Radius and opacity are written straight onto the circle layer with this id. The color is
     * read from the stored options on every frame, so a change made by updateColor shows up on the
     * next animate call.
     */
    override fun animate(radius: Float, opacity: Float) {
        val options = mapboxSonarOptionsHashMap[id]
        if (options != null) {
            mapboxMap.getStyleSafe()?.run {
                getLayerAs<CircleLayer>(id)?.run {
                    circleRadius(radius.toDouble())
                    circleOpacity(opacity.toDouble())
                    circleColor(options.fillColor)
                }
            }
        }
    }

    override fun remove() {
        mapboxMap.getStyleSafe()?.run {
            mapboxSonarOptionsHashMap.remove(id)
            removeStyleLayer(id)
            removeStyleSource(id)
            stop()
        }
    }

    /**
     * The new position is saved in the options first, so any later rebuild uses it, and then the
     * source's feature is replaced so the circle moves.
     */
    override fun update(latLng: LatLng) {
        val options = mapboxSonarOptionsHashMap[id]
        if (options != null) {
            options.latLng = latLng
            mapboxMap.getStyleSafe()?.run {
                getSourceAs<GeoJsonSource>(options.id)
                    ?.feature(options.buildPositionFeature())
            }
        }
    }

    /**
     * Only the stored options change here; the visible color changes on the next animate call.
     */
    override fun updateColor(color: Int) {
        val options = mapboxSonarOptionsHashMap[id]
        if (options != null) {
            options.fillColor = color
        }
    }
}
