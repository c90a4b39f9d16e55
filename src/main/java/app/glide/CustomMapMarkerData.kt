/*
 * Inputs for drawing a polyline and marker bitmaps onto a map image. Data-class equality drives
 * transformation equality.
 */
package app.glide

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import app.map2.LatLng

data class CustomMapMarkerData(
    val polyline: String?,
    val url: String?,
    val markers: List<kotlin.Pair<Bitmap, LatLng>>,
    val lineWidth: Float,
    @ColorInt val lineColor: Int,
    val markerSize: Int = 35,
)
