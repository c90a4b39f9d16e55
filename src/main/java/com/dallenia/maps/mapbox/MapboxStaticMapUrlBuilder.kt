package com.dallenia.maps.mapbox

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import app.map2.MapBuilder
import com.mapbox.core.exceptions.ServicesException
import com.mapbox.geojson.Point
import java.util.Objects
import kotlin.math.min
import mt.u_2
import nd.u0_2
import app.staticimage.a_2
import app.staticimage.b_2
import sh.c_2
import sh.d_2

class MapboxStaticMapUrlBuilder internal constructor(
    private val context: Context,
    private val accessToken: String,
    styleId: String
) : MapBuilder {

    /**
     * This builder is configured once and reused by every build() call. Centre, size and zoom set
     * on it persist across builds.
     */
    private val mapBoxStaticMapBuilder: b_2.a_2 =
        (b_2.e().apply { a(accessToken) } as a_2.a_3).apply {
            d = styleId
            d(true)
            e = false
            c(true)
        }
    private val staticMarkerAnnotations = mutableListOf<c_2>()
    private val staticPolylineAnnotations = mutableListOf<d_2>()

    private fun buildStaticPolylineAnnotation(
        polyline: String?,
        colorResId: Int,
        strokeWidth: Int
    ): d_2 {
        val fillColor = n2.b_2.d_2.a(context, colorResId)
        val fillColorInHex = u0_2.l0(
            Color.red(fillColor),
            Color.green(fillColor),
            Color.blue(fillColor)
        )

        // A null polyline throws NullPointerException here, even though the parameter accepts
        // null.
        return sh.b_2(strokeWidth.toDouble(), fillColorInHex, polyline!!)
    }

    /**
     * Replaces the overlay path segment of the given url with the polyline and marker overlays
     * separated by a comma.
     *
     * @param mapBuilderUrl url built by the main builder
     * @return new URL with polyline and marker overlays, or null if it cannot be built
     */
    private fun getCustomUrl(mapBuilderUrl: u_2): String? {
        // Each overlay comes from a separate builder that holds only one kind of annotation. The
        // result is null unless both overlays and the overlay segment exist.
        val polylineOverlay = polylineOverlay
        val markerOverlay = markersOverlay
        if (!TextUtils.isEmpty(polylineOverlay) && !TextUtils.isEmpty(markerOverlay)) {
            val pathSegments = mapBuilderUrl.c()
            if (pathSegments.size > STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX) {
                val oldSegment = pathSegments[STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX]
                val newSegment = "$polylineOverlay,$markerOverlay"
                val url = mapBuilderUrl.i
                if (!oldSegment.isNullOrEmpty() && newSegment.isNotEmpty()) {
                    // The overlay segment text in the full url is swapped for the combined
                    // "polyline,marker" segment.
                    return url.replace(oldSegment, newSegment)
                }
            }
        }

        return null
    }

    // overlay path segment of a url built from the marker annotations only
    private val markersOverlay: String?
        get() {
            val mapsBuilder = b_2.e()
            mapsBuilder.a(accessToken)

            (mapsBuilder as a_2.a_3).o = staticMarkerAnnotations
            val pathSegments = mapsBuilder.b().s().c()

            return if (pathSegments.size > STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX) {
                pathSegments[STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX]
            } else {
                null
            }
        }

    // overlay path segment of a url built from the polyline annotations only
    private val polylineOverlay: String?
        get() {
            val mapsBuilder = b_2.e()
            mapsBuilder.a(accessToken)

            (mapsBuilder as a_2.a_3).p = staticPolylineAnnotations
            val pathSegments = mapsBuilder.b().s().c()

            return if (pathSegments.size > STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX) {
                pathSegments[STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX]
            } else {
                null
            }
        }

    override fun addPolyline(polyline: String?, colorResId: Int, strokeWidth: Int): MapBuilder {
        staticPolylineAnnotations.add(buildStaticPolylineAnnotation(polyline, colorResId, strokeWidth))
        return this
    }

    override fun build(): String {
        (mapBoxStaticMapBuilder as a_2.a_3).apply {
            p = staticPolylineAnnotations
            o = staticMarkerAnnotations
        }
        var staticMapUrl = mapBoxStaticMapBuilder.b().s()
        var urlString = staticMapUrl.i

        // A combined url is only tried when there are both polylines and markers. Otherwise, or if
        // it cannot be built, the url from the main builder is used unchanged.
        if (staticPolylineAnnotations.isNotEmpty() && staticMarkerAnnotations.isNotEmpty()) {
            val customUrl = getCustomUrl(staticMapUrl)
            if (!customUrl.isNullOrEmpty()) {
                urlString = customUrl
            }
        }
        // The lists are cleared so the next build starts with no annotations. The builder still
        // holds them until the next build reassigns them.
        staticMarkerAnnotations.clear()
        staticPolylineAnnotations.clear()
        // the url carries the access token, which must not reach the log
        vu.a_2.a.i(
            "staticMapUrl:%s",
            if (accessToken.isEmpty()) urlString else urlString.replace(accessToken, "***")
        )
        return urlString
    }

    override fun setCenter(latitude: Double, longitude: Double): MapboxStaticMapUrlBuilder {
        // Point takes longitude first.
        val point = Point.fromLngLat(longitude, latitude)
        (mapBoxStaticMapBuilder as a_2.a_3).apply {
            Objects.requireNonNull(point, "Null cameraPoint")
            h = point
            c(false)
        }
        return this
    }

    override fun setSize(width: Int, height: Int): MapboxStaticMapUrlBuilder {
        (mapBoxStaticMapBuilder as a_2.a_3).apply {
            // Each side is capped at 1280. For example, 2000x900 becomes 1280x900.
            m = min(width, 1280)
            n = min(height, 1280)
        }
        return this
    }

    override fun setZoom(zoom: Double): MapboxStaticMapUrlBuilder {
        (mapBoxStaticMapBuilder as a_2.a_3).apply {
            // The requested zoom is stored one lower. For example, 15 becomes 14.
            i = zoom - 1
            c(false)
        }
        return this
    }

    override fun addMarker(latitude: Double, longitude: Double, red: Int, green: Int, blue: Int): MapboxStaticMapUrlBuilder {
        val point = Point.fromLngLat(longitude, latitude)
        val pinColor = u0_2.l0(red, green, blue)
        val staticMarkerAnnotation = sh.a_2("pin-l", pinColor, point, null)
        if (point == null) {
            throw ServicesException("A Static map marker requires a defined longitude and latitude coordinate.")
        }
        staticMarkerAnnotations.add(staticMarkerAnnotation)
        return this
    }

    override fun addMarker(latitude: Double, longitude: Double, label: String?): MapboxStaticMapUrlBuilder {
        val point = Point.fromLngLat(longitude, latitude)
        val staticMarkerAnnotation = sh.a_2("pin-m", null, point, label)
        if (point == null) {
            throw ServicesException("A Static map marker requires a defined longitude and latitude coordinate.")
        }
        staticMarkerAnnotations.add(staticMarkerAnnotation)
        return this
    }

    companion object {

        /**
         * This is the index of the overlay segment among the url's path segments. A url needs more
         * than 5 segments for it to be read.
         */
        private const val STATIC_MAP_OVERLAY_PATH_SEGMENT_INDEX = 5
    }
}
