/*
 * Wraps a geojson Point as a LatLng, copying its latitude and longitude at construction.
 */
package com.dallenia.maps.mapbox

import com.mapbox.geojson.Point
import app.map2.LatLng

class MapboxLatLng(val internal: Point) : LatLng(internal.latitude(), internal.longitude())
