/*
 * Callback that receives a Mapbox MapView once the map is ready.
 */
package com.dallenia.maps.mapbox

import com.mapbox.maps.MapView

interface OnMapReadyCallback {
    fun onMapReady(mapView: MapView)
}
