/*
 * Keeps the last loaded bitmap for MapboxMarkerOptions to copy into the marker icon; it is null
 * before any load.
 */
package com.dallenia.maps.mapbox

import android.graphics.Bitmap
import app.map2.MarkerBitmapLoader

class MapboxMarkerBitmap : MarkerBitmapLoader {
    var bitmap: Bitmap? = null
        private set

    override fun load(bitmap: Bitmap) {
        this.bitmap = bitmap
    }
}
