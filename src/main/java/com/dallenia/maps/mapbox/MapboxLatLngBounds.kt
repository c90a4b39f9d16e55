/*
 * Adapts a geojson BoundingBox to LatLngBounds, building new corner and center points on every
 * read.
 */
package com.dallenia.maps.mapbox

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import app.map2.LatLng
import app.map2.LatLngBounds

class MapboxLatLngBounds(val internal: BoundingBox) : LatLngBounds {
    /**
     * Averages each axis, e.g. west 10, east 20, south 0, north 4 gives longitude 15, latitude 2.
     */
    override val center: LatLng
        get() = MapboxLatLng(
            Point.fromLngLat(
                (internal.west() + internal.east()) / 2,
                (internal.south() + internal.north()) / 2
            )
        )

    override val northeast: LatLng
        get() = MapboxLatLng(internal.northeast())

    override val southwest: LatLng
        get() = MapboxLatLng(internal.southwest())
}
