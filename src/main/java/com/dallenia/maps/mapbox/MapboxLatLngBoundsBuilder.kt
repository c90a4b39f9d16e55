/*
 * Collects points that pass a range check and turns their extremes into a BoundingBox wrapped as
 * MapboxLatLngBounds. Both include overloads check, cast and record each point the same way. build
 * scans only latLngs, so pointsList and lastAdded are filled but never read here.
 */
package com.dallenia.maps.mapbox

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import app.map2.LatLng
import app.map2.LatLngBounds
import app.map2.LatLngBoundsBuilder

class MapboxLatLngBoundsBuilder : LatLngBoundsBuilder {
    private val pointsList = mutableListOf<Point>()
    private var lastAdded: Point? = null
    override val latLngs = mutableListOf<LatLng>()

    /**
     * Both bounds are exclusive, so a latitude of exactly 90 or a longitude of exactly 180 is
     * skipped without notice.
     */
    private fun canAdd(latLng: LatLng): Boolean {
        val lat = latLng.latitude > -90 && latLng.latitude < 90
        val lon = latLng.longitude > -180 && latLng.longitude < 180
        return lat && lon
    }

    /**
     * Starts each extreme at the opposite limit so the first point sets all four; with no points
     * the box stays inverted: west 180, south 90, east -180, north -90.
     */
    private fun getBoundingBox(): BoundingBox {
        var north = -90.0
        var south = 90.0
        var east = -180.0
        var west = 180.0
        latLngs.iterator().forEach {
            val latitude = it.latitude
            val longitude = it.longitude

            south = minOf(south, latitude)
            west = minOf(west, longitude)
            north = maxOf(north, latitude)
            east = maxOf(east, longitude)
        }
        return BoundingBox.fromLngLats(west, south, east, north)
    }

    override fun include(latLng: LatLng): MapboxLatLngBoundsBuilder {
        if (canAdd(latLng)) {
            // Throws ClassCastException for any LatLng that passed canAdd but is not a
            // MapboxLatLng.
            val internal = (latLng as MapboxLatLng).internal
            pointsList.add(internal)
            lastAdded = internal
            latLngs.add(latLng)
        }
        return this
    }

    override fun include(latLngs: List<LatLng>): LatLngBoundsBuilder {
        latLngs.forEach {
            if (canAdd(it)) {
                val internal = (it as MapboxLatLng).internal
                pointsList.add(internal)
                lastAdded = internal
                this.latLngs.add(it)
            }
        }
        return this
    }

    override fun build(): LatLngBounds {
        return MapboxLatLngBounds(getBoundingBox())
    }
}
