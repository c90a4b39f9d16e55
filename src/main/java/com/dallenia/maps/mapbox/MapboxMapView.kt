/*
 * Forwards the host's lifecycle calls to a Mapbox MapView, casting the held view on each call.
 */
package com.dallenia.maps.mapbox

import android.os.Bundle
import com.mapbox.maps.MapView
import app.map2.MapViewHost

class MapboxMapView(view: MapView) : MapViewHost(view) {
    /**
     * Create, pause, resume and save-state do nothing here; only start, stop, low-memory and
     * destroy reach the MapView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        (view as MapView).onDestroy()
    }

    override fun onLowMemory() {
        (view as MapView).onLowMemory()
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onStart() {
        (view as MapView).onStart()
    }

    override fun onStop() {
        (view as MapView).onStop()
    }
}
