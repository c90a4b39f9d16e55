// Stand-in for the Mapbox Maps SDK v10 renderer (com.mapbox.maps:android), which no registry
// serves: there is no GL renderer here; a snapshot is the MapView drawn into a bitmap.
// a(listener, renderer) is the minified snapshot step the app runs.
package com.mapbox.maps.renderer

import android.graphics.Bitmap
import android.graphics.Canvas
import com.mapbox.maps.MapView

class MapboxRenderer internal constructor(private val mapView: MapView) {

    /** The view as it is drawn now, or null before it has a size. */
    fun snapshot(): Bitmap? {
        if (mapView.width <= 0 || mapView.height <= 0) return null
        val bitmap = Bitmap.createBitmap(mapView.width, mapView.height, Bitmap.Config.ARGB_8888)
        mapView.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        @JvmStatic
        fun a(listener: MapView.OnSnapshotReady, renderer: MapboxRenderer) {
            listener.onSnapshotReady(renderer.snapshot())
        }
    }
}
