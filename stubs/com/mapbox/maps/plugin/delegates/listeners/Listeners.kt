// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps:android), which no registry serves:
// the camera-change and map-idle listeners and their event data (times in milliseconds).
package com.mapbox.maps.plugin.delegates.listeners

class CameraChangedEventData(val begin: Long)

class MapIdleEventData(val begin: Long)

fun interface OnCameraChangeListener {
    fun onCameraChanged(eventData: CameraChangedEventData)
}

fun interface OnMapIdleListener {
    fun onMapIdle(eventData: MapIdleEventData)
}
