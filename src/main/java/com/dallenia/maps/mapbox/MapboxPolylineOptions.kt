/*
 * Converts a polyline's path, width and color into the two Mapbox style objects needed to draw it:
 * a GeoJSON source holding one LineString, and a line layer that renders that source. Both objects
 * take this polyline's id.
 */
package com.dallenia.maps.mapbox

import android.content.Context
import app.map2.LatLng
import app.map2.Polyline2 as Polyline
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class MapboxPolylineOptions(
    private val context: Context,
    id: String,
    path: List<LatLng>,
    width: Float,
    color: Int,
    zIndex: Int
) : Polyline(id, path, width, color, zIndex) {

    fun buildSource(): Source {
        return GeoJsonSource.Builder(id).build().feature(
            Feature.fromGeometry(
                LineString.fromLngLats(
                    path.map {
                        // GeoJSON points are ordered longitude first, so each LatLng is swapped
                        // into (lng, lat) order here.
                        Point.fromLngLat(
                            it.longitude,
                            it.latitude
                        )
                    }
                )
            )
        )
    }

    fun buildLayer(sourceId: String): Layer {
        return lineLayer(id, sourceId) {
            // The stored width is scaled by dpFromPx before it reaches the layer; for example, a
            // width of 30 on a 480 dpi screen becomes 10.
            lineWidth(MapboxUtils.dpFromPx(context, width).toDouble())
            // Round caps and joins keep the ends and bends of the line smooth.
            lineCap(LineCap.ROUND)
            lineJoin(LineJoin.ROUND)
            lineColor(color)
        }
    }
}
