/*
 * Turns marker settings into Mapbox style objects: a GeoJSON source with one point feature, a
 * symbol layer for the icon, and an info window layer and image keyed by infoWindowId. Bitmaps
 * come from the MapboxMarkerBitmap and MapboxInfoWindow set on the base options and are handed out
 * as immutable copies. MapboxMarker calls these builders again when it updates.
 */
package com.dallenia.maps.mapbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import app.map2.IconAnchor2
import app.map2.LatLng
import app.map2.MarkerOptions

class MapboxMarkerOptions(
    private val context: Context,
    id: String,
    position: LatLng,
    iconSize: Int,
    visible: Boolean
) :
    MarkerOptions(id, position, iconSize, visible) {
    val infoWindowId = id + "_INFO_WINDOW"

    fun buildImage(): Bitmap {
        // The cast assumes markerBitmap is a MapboxMarkerBitmap or null; any other loader type
        // throws.
        val bitmap = ((markerBitmap as MapboxMarkerBitmap?)?.bitmap)?.let {
            it.copy(it.config, false)
        }

        // Falls back to the bundled pin drawable, decoded again on each call, when no bitmap was
        // loaded.
        return bitmap ?: BitmapFactory.decodeResource(context.resources, R.drawable.ic_pin)
    }

    fun buildInfoWindowImage(): Bitmap? {
        return ((infoWindow as MapboxInfoWindow?)?.bitmap)?.let {
            it.copy(it.config, false)
        }
    }

    fun buildInfoWindowLayer(sourceId: String, iconImageId: String?, visible: Boolean): Layer {
        val size = (markerBitmap as MapboxMarkerBitmap?)?.bitmap?.height
        return symbolLayer(infoWindowId, sourceId) {
            iconImageId?.let { iconImage(it) }
            iconAnchor(IconAnchor.BOTTOM)
            // Negated half of the icon height after dpFromPx, so the window sits above the icon; a
            // height converted to 48 gives -24, and no marker bitmap gives 0.
            val offsetFactor = -MapboxUtils.dpFromPx(context, size?.toFloat() ?: 0.0f) / 2.0
            iconOffset(listOf(0.0, offsetFactor))
            iconAllowOverlap(true)
            visibility(if (visible) Visibility.VISIBLE else Visibility.NONE)
        }
    }

    /**
     * Uses the same converted height times 1.5, truncated, so 48 becomes 72; without a marker
     * bitmap it is 0.
     */
    fun buildInfoWindowLayerOffsetInPixels(): Int {
        val size = (markerBitmap as MapboxMarkerBitmap?)?.bitmap?.height
        return (MapboxUtils.dpFromPx(context, size?.toFloat() ?: 0.0f) * 1.5f).toInt()
    }

    /**
     * Point.fromLngLat takes longitude first; the feature has no properties and uses the marker id
     * as its own id.
     */
    fun buildPositionFeature(): Feature {
        return Feature.fromGeometry(
            Point.fromLngLat(position.longitude, position.latitude),
            JsonObject(),
            id
        )
    }

    fun buildLayer(sourceId: String, iconImageId: String?): Layer {
        return symbolLayer(id, sourceId) {
            iconImageId?.let { iconImage(it) }
            iconAllowOverlap(true)
            // Only Center maps to CENTER; every other IconAnchor2 value anchors the icon at its
            // bottom.
            iconAnchor(if (iconAnchor == IconAnchor2.Center) IconAnchor.CENTER else IconAnchor.BOTTOM)
        }
    }

    fun buildSource(): Source {
        return geoJsonSource(id) { feature(buildPositionFeature()) }
    }
}
