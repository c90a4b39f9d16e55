// Stand-in for the Mapbox Maps SDK v10 MapboxMap (com.mapbox.maps:android), which no registry
// serves. It renders nothing: it keeps the camera (centre, zoom, padding) and the loaded style,
// projects between coordinates and screen pixels with Web Mercator (512 px tiles), answers
// rendered-feature queries from the GeoJSON data of the style's visible layers, and calls the
// style, camera-change and idle callbacks.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.delegates.listeners.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.MapIdleEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class MapboxMap internal constructor(internal val mapView: MapView) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val renderThread: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "MapboxRenderThread").apply { isDaemon = true }
    }

    @Volatile
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    @Volatile
    private var zoom = 0.0
    @Volatile
    private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)

    @Volatile
    private var style: Style? = null
    private val pendingStyleCallbacks = mutableListOf<Style.OnStyleLoaded>()
    private val cameraChangeListeners = mutableListOf<OnCameraChangeListener>()
    private val idleListeners = mutableListOf<OnMapIdleListener>()
    private val idleRunnable = Runnable {
        val data = MapIdleEventData(System.currentTimeMillis())
        idleListeners.toList().forEach { it.onMapIdle(data) }
    }

    @Volatile
    private var valid = true

    fun isValid(): Boolean = valid

    internal fun destroy() {
        valid = false
        style?.isValid = false
        renderThread.shutdown()
    }

    /**
     * Bearing and pitch are always reported as 0 here, and setCamera ignores the bearing and pitch
     * it is given, unlike Mapbox, which applies both to the camera.
     */
    val cameraState: CameraState
        get() = CameraState(center, padding, zoom, 0.0, 0.0)

    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.zoom?.let { zoom = it.coerceIn(MIN_ZOOM, MAX_ZOOM) }
        cameraOptions.padding?.let { padding = it }
        val data = CameraChangedEventData(System.currentTimeMillis())
        cameraChangeListeners.toList().forEach { it.onCameraChanged(data) }
        scheduleIdle()
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) { cameraChangeListeners.add(listener) }
    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) { cameraChangeListeners.remove(listener) }
    fun addOnMapIdleListener(listener: OnMapIdleListener) { idleListeners.add(listener) }
    fun removeOnMapIdleListener(listener: OnMapIdleListener) { idleListeners.remove(listener) }

    private fun scheduleIdle() {
        mainHandler.removeCallbacks(idleRunnable)
        mainHandler.post(idleRunnable)
    }

    fun getStyle(): Style? = style

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val current = style
        if (current != null) onStyleLoaded.onStyleLoaded(current) else synchronized(pendingStyleCallbacks) { pendingStyleCallbacks.add(onStyleLoaded) }
    }

    /** Replaces the style; the callback runs once the new (empty) style is in place, on the main thread. */
    @JvmOverloads
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        mainHandler.post {
            if (!valid) return@post
            style?.isValid = false
            // No style document is fetched, unlike Mapbox, which downloads the style at the URI
            // and builds its layers and sources from it before calling back.
            val loaded = Style(styleUri)
            style = loaded
            onStyleLoaded?.onStyleLoaded(loaded)
            val pending = synchronized(pendingStyleCallbacks) { pendingStyleCallbacks.toList().also { pendingStyleCallbacks.clear() } }
            pending.forEach { it.onStyleLoaded(loaded) }
            scheduleIdle()
        }
    }

    fun getMapOptions(): MapOptions {
        val w = mapView.width
        val h = mapView.height
        return MapOptions(if (w > 0 && h > 0) Size(w.toFloat(), h.toFloat()) else null)
    }

    /** Runs the task on the map's own worker thread (not after the map was destroyed). */
    fun executeOnRenderThread(runnable: Runnable) {
        if (!renderThread.isShutdown) renderThread.execute(runnable)
    }

    // --- projection -------------------------------------------------------------------------

    private fun worldSize(z: Double) = TILE_SIZE * 2.0.pow(z)

    private fun projectX(lng: Double, z: Double) = (lng + 180.0) / 360.0 * worldSize(z)

    private fun projectY(lat: Double, z: Double): Double {
        val clamped = lat.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180.0
        return (1.0 - ln(tan(clamped) + 1.0 / cos(clamped)) / PI) / 2.0 * worldSize(z)
    }

    private fun unprojectLng(x: Double, z: Double) = x / worldSize(z) * 360.0 - 180.0

    private fun unprojectLat(y: Double, z: Double) = atan(sinh(PI * (1.0 - 2.0 * y / worldSize(z)))) * 180.0 / PI

    /** The screen point the camera centre is drawn at: the middle of the area inside the padding. */
    private fun viewportCenter(p: EdgeInsets): ScreenCoordinate =
        ScreenCoordinate(
            p.left + (mapView.width - p.left - p.right) / 2.0,
            p.top + (mapView.height - p.top - p.bottom) / 2.0
        )

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val c = center
        val z = zoom
        val vc = viewportCenter(padding)
        return ScreenCoordinate(
            projectX(coordinate.longitude(), z) - projectX(c.longitude(), z) + vc.x,
            projectY(coordinate.latitude(), z) - projectY(c.latitude(), z) + vc.y
        )
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val c = center
        val z = zoom
        val vc = viewportCenter(padding)
        val wx = projectX(c.longitude(), z) + pixel.x - vc.x
        val wy = projectY(c.latitude(), z) + pixel.y - vc.y
        return Point.fromLngLat(unprojectLng(wx, z), unprojectLat(wy, z))
    }

    /** The camera that shows the bounds inside the given padding. */
    fun cameraForCoordinateBounds(bounds: CoordinateBounds, padding: EdgeInsets): CameraOptions {
        val x1 = projectX(bounds.southwest.longitude(), 0.0)
        val x2 = projectX(bounds.northeast.longitude(), 0.0)
        val y1 = projectY(bounds.northeast.latitude(), 0.0)
        val y2 = projectY(bounds.southwest.latitude(), 0.0)
        val availableWidth = mapView.width - padding.left - padding.right
        val availableHeight = mapView.height - padding.top - padding.bottom
        val dx = kotlin.math.abs(x2 - x1)
        val dy = kotlin.math.abs(y2 - y1)
        val fitZoom = if (availableWidth > 0 && availableHeight > 0) {
            val scale = min(if (dx > 0) availableWidth / dx else Double.MAX_VALUE, if (dy > 0) availableHeight / dy else Double.MAX_VALUE)
            if (scale == Double.MAX_VALUE) MAX_ZOOM else ln(scale) / ln(2.0)
        } else {
            zoom
        }
        val centerPoint = Point.fromLngLat(unprojectLng((x1 + x2) / 2.0, 0.0), unprojectLat((y1 + y2) / 2.0, 0.0))
        return CameraOptions.Builder()
            .center(centerPoint)
            .zoom(fitZoom.coerceIn(MIN_ZOOM, MAX_ZOOM))
            .padding(padding)
            .build()
    }

    // --- queries ----------------------------------------------------------------------------

    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryFeaturesCallback) {
        callback.run(queryRenderedFeatures(geometry, options))
    }

    private fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions): Expected<String, List<QueriedFeature>> {
        val current = style ?: return ExpectedFactory.createError("Style is not loaded")
        val box = geometry.screenBox
        val result = mutableListOf<QueriedFeature>()
        val seen = HashSet<Pair<String, Feature>>()
        // Topmost layers first, as rendered.
        for (layer in current.layerSnapshot().asReversed()) {
            if (layer.visibility == Visibility.NONE) continue
            if (options.layerIds != null && layer.layerId !in options.layerIds) continue
            val sourceId = layer.sourceId ?: continue
            val source = synchronized(current) { current.sources[sourceId] } as? GeoJsonSource ?: continue
            for (feature in source.features()) {
                if (hits(feature, box) && seen.add(sourceId to feature)) {
                    result.add(QueriedFeature(feature, sourceId, null, null))
                }
            }
        }
        return ExpectedFactory.createValue(result)
    }

    private fun inBox(p: Point, box: ScreenBox): Boolean {
        val s = pixelForCoordinate(p)
        return s.x >= box.min.x && s.x <= box.max.x && s.y >= box.min.y && s.y <= box.max.y
    }

    /**
     * Only GeoJSON sources are searched, and only vertices inside the box count, plus, for a
     * polygon, the box centre inside its first ring (holes ignored); Mapbox instead hit-tests the
     * geometry as drawn, including line segments between vertices and the extent of icons and
     * circles.
     */
    private fun hits(feature: Feature, box: ScreenBox): Boolean = when (val g = feature.geometry()) {
        is Point -> inBox(g, box)
        is MultiPoint -> g.coordinates().any { inBox(it, box) }
        is LineString -> g.coordinates().any { inBox(it, box) }
        is Polygon -> g.coordinates().any { ring -> ring.any { inBox(it, box) } } ||
            containsPixel(g.coordinates().firstOrNull() ?: emptyList(),
                ScreenCoordinate((box.min.x + box.max.x) / 2, (box.min.y + box.max.y) / 2))
        else -> false
    }

    /** Ray casting in screen space: whether the pixel lies inside the ring. */
    private fun containsPixel(ring: List<Point>, pixel: ScreenCoordinate): Boolean {
        val pts = ring.map { pixelForCoordinate(it) }
        var inside = false
        var j = pts.size - 1
        for (i in pts.indices) {
            val a = pts[i]
            val b = pts[j]
            if ((a.y > pixel.y) != (b.y > pixel.y) &&
                pixel.x < (b.x - a.x) * (pixel.y - a.y) / (b.y - a.y) + a.x
            ) inside = !inside
            j = i
        }
        return inside
    }

    companion object {
        private const val TILE_SIZE = 512.0
        private const val MAX_LATITUDE = 85.051128779806604
        private const val MIN_ZOOM = 0.0
        private const val MAX_ZOOM = 22.0
    }
}
