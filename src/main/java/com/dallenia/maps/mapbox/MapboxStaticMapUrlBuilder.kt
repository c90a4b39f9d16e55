/*
 * Builds a Mapbox Static Images URL from camera settings plus marker and polyline annotations. The
 * setters and adders collect state, and build() turns it into a URL. When both markers and
 * polylines are present, build() rewrites the overlay path segment as "polyline,marker". Each half
 * of that segment is taken from a throwaway URL built with only one kind of annotation. After
 * building, the annotation lists are cleared and the URL is logged with the access token masked.
 */
package com.dallenia.maps.mapbox

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import app.map2.MapBuilder
import com.mapbox.core.exceptions.ServicesException
import com.mapbox.geojson.Point
import java.util.Objects
import kotlin.math.min
import androidx.core.content.ContextCompat
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.api.staticmap.v1.models.StaticMarkerAnnotation
import com.mapbox.api.staticmap.v1.models.StaticPolylineAnnotation
import com.mapbox.core.utils.ColorUtils
import okhttp3.HttpUrl
import timber.log.Timber

class MapboxStaticMapUrlBuilder internal constructor(
    private val context: Context,
    private val accessToken: String,
    styleId: String
) : MapBuilder {

    /**
     * The builder is configured once, with retina on, logo off and cameraAuto on. The camera
     * therefore fits the overlays until setCenter or setZoom turns auto off. The base URL is read
     * here, so setBaseUrl only affects instances created afterwards.
     */
    private val mapBoxStaticMapBuilder: MapboxStaticMap.Builder =
        MapboxStaticMap.builder().accessToken(accessToken).apply {
            baseUrl(staticMapsBaseUrl)
            styleId(styleId)
            retina(true)
            logo(false)
            cameraAuto(true)
        }
    private val staticMarkerAnnotations = mutableListOf<StaticMarkerAnnotation>()
    private val staticPolylineAnnotations = mutableListOf<StaticPolylineAnnotation>()

    private fun buildStaticPolylineAnnotation(
        polyline: String?,
        colorResId: Int,
        strokeWidth: Int
    ): StaticPolylineAnnotation {
        // The resource is resolved to an ARGB int, and only its red, green and blue channels go
        // into the hex string, so alpha is dropped.
        val fillColor = ContextCompat.getColor(context, colorResId)
        val fillColorInHex = ColorUtils.toHexString(
            Color.red(fillColor),
            Color.green(fillColor),
            Color.blue(fillColor)
        )

        // A null polyline throws NullPointerException at the !! operator.
        return StaticPolylineAnnotation.builder().strokeWidth(strokeWidth.toDouble()).strokeColor(fillColorInHex).polyline(polyline!!).build()
    }

    /**
     * Replaces the overlay path segment of the given url with the polyline and marker overlays
     * separated by a comma.
     *
     * @param mapBuilderUrl url built by the main builder
     * @return new URL with polyline and marker overlays, or null if it cannot be built
     */
    private fun getCustomUrl(mapBuilderUrl: HttpUrl): String? {
        // Each property builds a new throwaway URL every time it is read.
        val polylineOverlay = polylineOverlay
        val markerOverlay = markersOverlay
        if (!TextUtils.isEmpty(polylineOverlay) && !TextUtils.isEmpty(markerOverlay)) {
            val pathSegments = mapBuilderUrl.pathSegments
            // If a URL has too few path segments, there is no overlay segment to replace, and the
            // method returns null.
            if (pathSegments.size > STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX) {
                val oldSegment = pathSegments[STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX]
                val newSegment = "$polylineOverlay,$markerOverlay"
                val url = mapBuilderUrl.toString()
                if (!oldSegment.isNullOrEmpty() && newSegment.isNotEmpty()) {
                    // The overlay path segment of the url is set to the combined
                    // "polyline,marker" segment.
                    return mapBuilderUrl.newBuilder()
                        .setPathSegment(STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX, newSegment)
                        .build()
                        .toString()
                }
            }
        }

        return null
    }

    // overlay path segment of a url built from the marker annotations only
    private val markersOverlay: String?
        get() {
            // This builder gets only the access token and the markers, so its overlay segment
            // describes the markers alone.
            val mapsBuilder = MapboxStaticMap.builder()
            mapsBuilder.accessToken(accessToken)

            mapsBuilder.staticMarkerAnnotations(staticMarkerAnnotations)
            val pathSegments = mapsBuilder.build().url().pathSegments

            // Returns null when the throwaway URL has no segment at the overlay index.
            return if (pathSegments.size > STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX) {
                pathSegments[STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX]
            } else {
                null
            }
        }

    // overlay path segment of a url built from the polyline annotations only
    private val polylineOverlay: String?
        get() {
            val mapsBuilder = MapboxStaticMap.builder()
            mapsBuilder.accessToken(accessToken)

            mapsBuilder.staticPolylineAnnotations(staticPolylineAnnotations)
            val pathSegments = mapsBuilder.build().url().pathSegments

            return if (pathSegments.size > STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX) {
                pathSegments[STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX]
            } else {
                null
            }
        }

    /**
     * Returns this so calls can be chained.
     */
    override fun addPolyline(polyline: String?, colorResId: Int, strokeWidth: Int): MapBuilder {
        staticPolylineAnnotations.add(buildStaticPolylineAnnotation(polyline, colorResId, strokeWidth))
        return this
    }

    override fun build(): String {
        mapBoxStaticMapBuilder.apply {
            staticPolylineAnnotations(staticPolylineAnnotations)
            staticMarkerAnnotations(staticMarkerAnnotations)
        }
        var staticMapUrl = mapBoxStaticMapBuilder.build().url()
        var urlString = staticMapUrl.toString()

        // The rewrite happens only when both lists are non-empty. If getCustomUrl returns null,
        // the URL from the main builder is kept.
        if (staticPolylineAnnotations.isNotEmpty() && staticMarkerAnnotations.isNotEmpty()) {
            val customUrl = getCustomUrl(staticMapUrl)
            if (!customUrl.isNullOrEmpty()) {
                urlString = customUrl
            }
        }
        // Clearing means the next build starts with no annotations. Center, zoom, size and
        // cameraAuto stay on mapBoxStaticMapBuilder and carry over to later builds.
        staticMarkerAnnotations.clear()
        staticPolylineAnnotations.clear()
        // the url carries the access token, which must not reach the log
        Timber.i(
            "staticMapUrl:%s",
            if (accessToken.isEmpty()) urlString else urlString.replace(accessToken, "***")
        )
        return urlString
    }

    /**
     * Setting a center turns cameraAuto off, so the fixed camera replaces automatic fitting.
     */
    override fun setCenter(latitude: Double, longitude: Double): MapboxStaticMapUrlBuilder {
        val point = Point.fromLngLat(longitude, latitude)
        mapBoxStaticMapBuilder.apply {
            Objects.requireNonNull(point, "Null cameraPoint")
            cameraPoint(point)
            cameraAuto(false)
        }
        return this
    }

    override fun setSize(width: Int, height: Int): MapboxStaticMapUrlBuilder {
        mapBoxStaticMapBuilder.apply {
            // Each side is capped at 1280, so setSize(2000, 600) requests 1280 by 600.
            width(min(width, 1280))
            height(min(height, 1280))
        }
        return this
    }

    override fun setZoom(zoom: Double): MapboxStaticMapUrlBuilder {
        mapBoxStaticMapBuilder.apply {
            // The requested zoom is lowered by one before use; for example, 15 is sent as 14.
            cameraZoom(zoom - 1)
            cameraAuto(false)
        }
        return this
    }

    /**
     * Adds a "pin-l" marker colored with the given RGB values; it is built before the null check
     * runs.
     */
    override fun addMarker(latitude: Double, longitude: Double, red: Int, green: Int, blue: Int): MapboxStaticMapUrlBuilder {
        val point = Point.fromLngLat(longitude, latitude)
        val pinColor = ColorUtils.toHexString(red, green, blue)
        val staticMarkerAnnotation = StaticMarkerAnnotation.builder().name("pin-l").color(pinColor).lnglat(point).build()
        if (point == null) {
            throw ServicesException("A Static map marker requires a defined longitude and latitude coordinate.")
        }
        staticMarkerAnnotations.add(staticMarkerAnnotation)
        return this
    }

    /**
     * Adds a "pin-m" marker with no color and an optional label.
     */
    override fun addMarker(latitude: Double, longitude: Double, label: String?): MapboxStaticMapUrlBuilder {
        val point = Point.fromLngLat(longitude, latitude)
        val staticMarkerAnnotation = StaticMarkerAnnotation.builder().name("pin-m").lnglat(point).label(label).build()
        if (point == null) {
            throw ServicesException("A Static map marker requires a defined longitude and latitude coordinate.")
        }
        staticMarkerAnnotations.add(staticMarkerAnnotation)
        return this
    }

    companion object {

        /** Where the static map images come from; setBaseUrl points it elsewhere (for example at a local stand-in). */
        @Volatile
        private var staticMapsBaseUrl = "https://api.mapbox.com"

        /**
         * The field is volatile, so the new URL is visible to builders created later on any
         * thread.
         */
        @JvmStatic
        fun setBaseUrl(url: String) {
            staticMapsBaseUrl = url
        }

        private const val STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX = 5
    }
}
