// Stand-in for the Mapbox Maps SDK v10 lifecycle plugin (com.mapbox.plugin:maps-lifecycle), which
// no registry serves: passes the MapView's start/stop/destroy/low-memory on to registered observers.
package com.mapbox.maps.plugin.lifecycle

import android.view.View
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLifecycleObserver

class MapboxLifecyclePlugin internal constructor() {
    private val observers = mutableListOf<MapboxLifecycleObserver>()

    fun registerLifecycleObserver(mapView: View, observer: MapboxLifecycleObserver) {
        observers.add(observer)
    }

    internal fun dispatch(event: (MapboxLifecycleObserver) -> Unit) {
        observers.toList().forEach(event)
    }
}

val MapView.lifecycle: MapboxLifecyclePlugin get() = lifecyclePlugin
