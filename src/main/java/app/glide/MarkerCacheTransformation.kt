/*
 * Glide bitmap transformation that draws a decoded route and marker bitmaps onto a map image.
 * transform decodes the polyline with the MapProvider2 and looks up bounds by URL. It draws the
 * path first, then draws the markers onto that result. Whenever data is missing or drawing throws,
 * the unchanged input bitmap is returned, so the Glide load still succeeds. Glide identifies
 * transformations for caching by equals, hashCode and updateDiskCacheKey. All three here depend on
 * markerData, so requests with equal data share cached results.
 */
package app.glide

import android.graphics.Bitmap
import app.device.drawMarkers
import app.device.drawPath
import app.map2.MapProvider2
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Objects
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class MarkerCacheTransformation(
    val decoder: MapProvider2,
    val markerData: CustomMapMarkerData,
) : BitmapTransformation() {

    /**
     * The cache key is the class name plus the polyline, markers, url, marker size, line width
     * and colour.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class-name prefix keeps these keys apart from other transformations' keys.
        messageDigest.update(keyBytes)
        // A null polyline adds nothing. The text that follows still begins with a separator.
        markerData.polyline?.let { messageDigest.update(it.toByteArray(Charsets.UTF_8)) }
        messageDigest.update(
            "|${markerData.markers}|${markerData.url}|${markerData.markerSize}|${markerData.lineColor}|${markerData.lineWidth}"
                .toByteArray(Charsets.UTF_8)
        )
    }

    override fun transform(
        bitmapPool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        return try {
            val polyline = markerData.polyline

            // With nothing to draw, no decoding is done.
            if (markerData.markers.isEmpty() && polyline.isNullOrEmpty()) {
                return toTransform
            }

            // A null URL skips drawing and falls through to returning the input.
            markerData.url?.let { url ->
                val pathCoordinates = decoder.decodePath(markerData.polyline)
                val bounds = decoder.getBoundsInCache(markerData.url)

                // An empty decoded path or missing bounds returns the input without markers.
                return if (pathCoordinates.isNotEmpty() && bounds != null) {
                    val bitmapWithPath = drawPath(
                        originalBitmap = toTransform,
                        bounds = bounds,
                        pathCoordinates = pathCoordinates,
                        color = markerData.lineColor,
                        strokeWidth = markerData.lineWidth,
                    )

                    drawMarkers(
                        originalBitmap = bitmapWithPath,
                        markers = markerData.markers,
                        bounds = bounds,
                        markerSize = markerData.markerSize,
                    )
                } else {
                    toTransform
                }
            }
            return toTransform

        } catch (e: Exception) {
            // Errors are logged and swallowed so one bad marker set never fails the image load.
            timber.log.Timber.e(e)
            toTransform
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MarkerCacheTransformation
        // The decoder is ignored, so transformations with equal data but different decoders are
        // equal.
        return markerData == other.markerData
    }

    override fun hashCode(): Int {
        // Hashes the same markerData that equals compares, keeping the two consistent.
        return Objects.hash("rn.e", markerData)
    }

    companion object {
        private val keyBytes = MarkerCacheTransformation::class.java.name.toByteArray(StandardCharsets.UTF_8)
    }
}
