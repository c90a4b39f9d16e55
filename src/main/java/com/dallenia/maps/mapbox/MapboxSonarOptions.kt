/*
 * Describes a sonar circle and builds its Mapbox objects: a GeoJSON source holding one point at
 * latLng, and a circle layer colored fillColor.
 */
package com.dallenia.maps.mapbox

import app.map2.Circle
import app.map2.LatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class MapboxSonarOptions(
    id: String,
    latLng: LatLng,
    radius: Float,
    fillColor: Int,
    zIndex: Int
) : Circle(id, latLng, radius, fillColor, zIndex) {

    fun buildLayer(sourceId: String): Layer {
        return CircleLayer(id, sourceId).apply {
            // The radius starts at 0, so the circle stays invisible until something sets a larger
            // radius.
            circleRadius(0.0)
            circleColor(fillColor)
        }
    }

    fun buildPositionFeature(): Feature {
        // The cast requires latLng to be a MapboxLatLng; any other LatLng type throws
        // ClassCastException.
        return (latLng as MapboxLatLng).let {
            Feature.fromGeometry(Point.fromLngLat(it.longitude, it.latitude))
        }
    }

    fun buildSource(): Source {
        return GeoJsonSource.Builder(id)
            .feature(buildPositionFeature())
            .build()
    }
}
