/*
 * Controls one marker already placed on a Mapbox style. Its source, layer and image are named by
 * the id, and its info window layer and image by the id plus "_INFO_WINDOW". Options live in the
 * shared map passed in, so edits here are visible to its other holders. Most updates stop quietly
 * when that entry or the style is missing.
 */
package com.dallenia.maps.mapbox

import com.dallenia.maps.mapbox.MapboxUtils.getStyleSafe
import android.graphics.Bitmap
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import app.map2.LatLng
import app.map2.Marker
import app.map2.MarkerBitmapLoader

class MapboxMarker(
    id: String,
    private val mapboxMarkerOptionsHashMap: HashMap<String, MapboxMarkerOptions>,
    private val mapboxMap: MapboxMap,
    var infoWindowBitmap: Bitmap?,
    private val sonar: MapboxSonar?
) :
    Marker(id) {
    override fun isInfoWindowVisible(): Boolean {
        val style = mapboxMap.getStyleSafe()
            ?: return false

        // A missing layer counts as hidden, so this is false until an info window layer has been
        // added.
        return (style.getLayer("${id}_INFO_WINDOW")?.visibility ?: Visibility.NONE) == Visibility.VISIBLE
    }

    override fun remove() {
        // Without a style nothing is removed, not even the options entry or the sonar.
        val style = mapboxMap.getStyleSafe()
            ?: return

        sonar?.remove()
        mapboxMarkerOptionsHashMap.remove(id)
        style.removeStyleLayer("${id}_INFO_WINDOW")
        style.removeStyleImage("${id}_INFO_WINDOW")
        style.removeStyleLayer(id)
        style.removeStyleImage(id)
        style.removeStyleSource(id)
    }

    override fun updateIcon(bitmap: MarkerBitmapLoader) {
        // The loader is stored first because buildImage reads markerBitmap; adding under the
        // existing id replaces the shown icon.
        val markerOptions = mapboxMarkerOptionsHashMap[id] ?: return
        markerOptions.markerBitmap = bitmap
        mapboxMap.getStyleSafe()?.addImage(markerOptions.id, markerOptions.buildImage())
    }

    override fun updateInfoWindow() {
        val markerOptions = mapboxMarkerOptionsHashMap[id] ?: return
        val bitmap = markerOptions.buildInfoWindowImage() ?: return
        val oldBitmap = infoWindowBitmap
        // The image is uploaded when there is no earlier bitmap or when the pixels differ; the
        // stored bitmap is replaced either way.
        when {
            oldBitmap != null -> if (!bitmap.sameAs(oldBitmap)) mapboxMap.getStyleSafe()
                ?.addImage(markerOptions.infoWindowId, bitmap)
            else -> mapboxMap.getStyleSafe()?.addImage(markerOptions.infoWindowId, bitmap)
        }
        infoWindowBitmap = bitmap
    }

    override fun updateInfoWindowVisibility(visible: Boolean) {
        val visibility = if (visible) Visibility.VISIBLE else Visibility.NONE
        val layer = mapboxMap.getStyleSafe()?.getLayer("${id}_INFO_WINDOW") ?: return

        // The layer is written only when its visibility actually changes.
        if (layer.visibility != visibility) layer.visibility(visibility)
    }

    override fun updatePosition(latLng: LatLng) {
        val markerOptions = mapboxMarkerOptionsHashMap[id] ?: return

        // Must run before position is overwritten below, since the check compares against the old
        // position.
        if (markerOptions.infoWindow != null && latLng != markerOptions.position) updateInfoWindow()

        sonar?.update(latLng)

        markerOptions.position = latLng
        // Replacing the source's single feature is what moves the marker; the layers are left
        // unchanged.
        mapboxMap.getStyleSafe()?.getSourceAs<GeoJsonSource>(markerOptions.id)
            ?.feature(markerOptions.buildPositionFeature())
    }

    override fun startSonar() {
        sonar?.start()
    }

    override fun stopSonar() {
        sonar?.stop()
    }

    override fun updateSonarColor(color: Int) {
        sonar?.updateColor(color)
    }
}
