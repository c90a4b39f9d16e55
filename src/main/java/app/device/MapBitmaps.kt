@file:JvmName("MapBitmapsKt")

package app.device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import app.map2.LatLng
import app.map2.LatLngBounds
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.tan

/**
 * Draws [overlay] centered on a copy of [base]; the result has the size of [base] and neither
 * input is changed.
 */
fun overlayBitmap(base: Bitmap, overlay: Bitmap): Bitmap {
    val result = base.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(result)
    val left = (result.width - overlay.width) / 2f
    val top = (result.height - overlay.height) / 2f
    canvas.drawBitmap(overlay, left, top, Paint(Paint.ANTI_ALIAS_FLAG))
    return result
}

/**
 * Draws the route [pathCoordinates] as a line on a copy of a static map image that shows
 * [bounds] (web mercator, north up).
 */
fun drawPath(
    originalBitmap: Bitmap,
    bounds: LatLngBounds,
    pathCoordinates: List<LatLng>,
    color: Int,
    strokeWidth: Float,
): Bitmap {
    val result = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
    if (pathCoordinates.isEmpty()) return result
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.color = color
        this.strokeWidth = strokeWidth
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    val path = Path()
    pathCoordinates.forEachIndexed { index, point ->
        val x = projectX(point, bounds, result.width)
        val y = projectY(point, bounds, result.height)
        if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    Canvas(result).drawPath(path, paint)
    return result
}

/**
 * Draws each marker bitmap, scaled to [markerSize] pixels square and centered on its location,
 * on a copy of a static map image that shows [bounds].
 */
fun drawMarkers(
    originalBitmap: Bitmap,
    markers: List<Pair<Bitmap, LatLng>>,
    bounds: LatLngBounds,
    markerSize: Int,
): Bitmap {
    val result = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(result)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val half = markerSize / 2
    for ((icon, location) in markers) {
        val x = projectX(location, bounds, result.width).toInt()
        val y = projectY(location, bounds, result.height).toInt()
        canvas.drawBitmap(icon, null, Rect(x - half, y - half, x - half + markerSize, y - half + markerSize), paint)
    }
    return result
}

private fun projectX(point: LatLng, bounds: LatLngBounds, width: Int): Float {
    val west = bounds.southwest.longitude
    val east = bounds.northeast.longitude
    val span = east - west
    if (span == 0.0) return width / 2f
    return ((point.longitude - west) / span * width).toFloat()
}

private fun projectY(point: LatLng, bounds: LatLngBounds, height: Int): Float {
    val north = mercatorY(bounds.northeast.latitude)
    val south = mercatorY(bounds.southwest.latitude)
    val span = north - south
    if (span == 0.0) return height / 2f
    return ((north - mercatorY(point.latitude)) / span * height).toFloat()
}

private fun mercatorY(latitude: Double): Double =
    ln(tan(PI / 4 + Math.toRadians(latitude.coerceIn(-85.0, 85.0)) / 2))
