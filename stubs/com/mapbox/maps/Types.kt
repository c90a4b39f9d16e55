// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps:android), which no registry serves:
// the plain value types of the map API (screen coordinates, insets, bounds, camera, queries).
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

data class ScreenCoordinate(val x: Double, val y: Double)

data class ScreenBox(val min: ScreenCoordinate, val max: ScreenCoordinate)

/** Padding in pixels, in the order top, left, bottom, right. */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class CoordinateBounds(val southwest: Point, val northeast: Point)

data class Size(val width: Float, val height: Float)

class MapOptions(val size: Size?)

class ResourceOptions private constructor(val accessToken: String) {
    class Builder {
        private var accessToken = ""
        fun accessToken(accessToken: String) = apply { this.accessToken = accessToken }
        fun build() = ResourceOptions(accessToken)
    }
}

data class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
)

class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

/** The screen area a rendered-feature query covers. */
class RenderedQueryGeometry(val screenBox: ScreenBox) {
    constructor(point: ScreenCoordinate) : this(ScreenBox(point, point))
}

/** Layers to query (null: all) and a filter (not evaluated by this stand-in). */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Any?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?, val state: Any?)

fun interface QueryFeaturesCallback {
    fun run(features: Expected<String, List<QueriedFeature>>)
}

/** Follows the lifecycle of the MapView it is registered with. */
interface MapboxLifecycleObserver {
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onLowMemory()
}
