/*
 * Turns a circle's center and radius into Mapbox style objects: a GeoJSON source holding a polygon
 * that approximates the circle, plus fill and line layers that draw it. buildPositionFeature
 * samples points around the center with getPoint, which applies the spherical destination-point
 * formula. MapboxCircle.update calls buildPositionFeature again to redraw the source after the
 * center or radius changes. All three style objects take their names from id.
 */
package com.dallenia.maps.mapbox

import android.content.Context
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import location.BaseLocationService
import app.map2.CircleOptions
import app.map2.LatLng

class MapboxCircleOptions(
    private val context: Context,
    id: String,
    center: LatLng,
    radius: Double,
    strokeWidth: Float,
    fillColor: Int,
    strokeColor: Int
) : CircleOptions(id, center, radius, strokeWidth, fillColor, strokeColor) {

    companion object {
        /**
         * The prefixes let both layers share the source's id without name clashes. MapboxCircle
         * removes the layers by rebuilding these same names.
         */
        const val FILL_PREFIX = "FILL_"
        const val LINE_PREFIX = "LINE_"
    }

    fun buildPositionFeature(): Feature {
        val centerPoint = Point.fromLngLat(center.longitude, center.latitude)
        // The circle is approximated by 60 points around the center, then closed
        val coordinates = ArrayList<Point>()
        for (i in 0 until 60) {
            // The bearing steps by 6 degrees: i = 0 points north, and i = 15 gives 90, which
            // points east.
            coordinates.add(getPoint(centerPoint, radius, i * 360.0 / 60))
        }
        if (coordinates.size > 0) {
            // Repeating the first point closes the ring, so it has 61 points; a GeoJSON polygon
            // ring must start and end at the same position.
            coordinates.add(coordinates[0])
        }

        val polygonSymbols = ArrayList<List<Point>>()
        polygonSymbols.add(coordinates)
        val polygon = Polygon.fromLngLats(polygonSymbols)
        val points = ArrayList<Point>()
        // Flattens the polygon's single ring back into a plain point list for the LineString.
        for (i in 0 until polygon.coordinates().size) {
            for (j in 0 until polygon.coordinates()[i].size - 0) {
                points.add(polygon.coordinates()[i][j])
            }
        }
        // The feature carries the options id and has empty properties.
        return Feature.fromGeometry(
            Polygon.fromOuterInner(
                LineString.fromLngLats(points)
            ),
            JsonObject(), this.id)
    }

    // Point reached from centerPoint after the given distance in meters along the bearing in degrees
    private fun getPoint(centerPoint: Point, distance: Double, bearing: Double): Point {
        val longitude1 = BaseLocationService.toRadians(centerPoint.longitude())
        val latitude1 = BaseLocationService.toRadians(centerPoint.latitude())
        val bearingRad = BaseLocationService.toRadians(bearing)
        // The quotient is used below as an angle in radians.
        val distanceRad = distance / BaseLocationService.unitFactors["meters"]
        val sinLat = sin(latitude1)
        val cosDistance = cos(distanceRad)
        val cosLat = cos(latitude1)
        val sinDistance = sin(distanceRad)
        // latAdd is the sine of the destination latitude, so asin turns it back into that
        // latitude.
        val latAdd = sinLat * cosDistance + cosLat * sinDistance * cos(bearingRad)
        val lat2 = asin(latAdd)
        // The longitude offset depends on the bearing; at bearing 0, sin(bearingRad) is 0 and the
        // longitude stays unchanged.
        val lon2 = longitude1 + atan2(
                sin(bearingRad) * sin(distanceRad) * cos(latitude1),
            cos(distanceRad) - sin(latitude1) * sin(lat2)
        )
        // The remainder keeps the angle between -2π and 2π before conversion to degrees, so
        // longitude is not wrapped into -180..180.
        val lon2Degrees = lon2 % (2 * PI) * 180.0 / PI
        val lat2Degrees = lat2 % (2 * PI) * 180.0 / PI
        return Point.fromLngLat(lon2Degrees, lat2Degrees)
    }

    fun buildSource(): Source {
        // The source id equals the options id, which is the id MapboxCircle uses to look the
        // source up.
        return GeoJsonSource.Builder(id).build().also {
            it.feature(buildPositionFeature())
        }
    }

    fun buildFillLayer(sourceId: String): Layer {
        return fillLayer("${FILL_PREFIX}${id}", sourceId) {
            fillColor(fillColor)
        }
    }

    fun buildStrokeLayer(sourceId: String): Layer {
        return lineLayer("${LINE_PREFIX}${id}", sourceId) {
            lineColor(strokeColor)
            // The stroke width passes through MapboxUtils.dpFromPx before it becomes the line
            // width.
            lineWidth(MapboxUtils.dpFromPx(context, strokeWidth))
        }
    }
}
