/*
 * Small helpers for the Mapbox code: a style getter that checks the map first, drawing a view into
 * a bitmap, converting pixels to dp, and forming a style URL from a username and an id.
 */
package com.dallenia.maps.mapbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style

object MapboxUtils {

    /**
     * Returns null when the map is no longer valid, which lets callers skip style work with ?.
     */
    fun MapboxMap.getStyleSafe(): Style? {
        return if (isValid()) {
            getStyle()
        } else {
            null
        }
    }

    @JvmStatic
    fun createBitmap(v: View): Bitmap {
        // The view must already be measured; a measured width or height of 0 makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun dpFromPx(context: Context, px: Float): Float {
        // Divides by densityDpi/160; for example, 90 px at 480 dpi gives 30 dp.
        return (px / (context.resources.displayMetrics.densityDpi.toFloat() / 160f))
    }

    internal const val INFO_WINDOW_SUFFIX = "_INFO_WINDOW"

    @JvmStatic
    fun getMapboxStyleUrl(username: String, id: String): String {
        return "mapbox://styles/$username/$id"
    }
}
