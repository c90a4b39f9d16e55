/*
 * Wraps a Mapbox map view behind the app's MapController interface, so markers, sonars, circles
 * and polylines are drawn as style sources and layers. Each add call records its options object in
 * an id-keyed map and draws it only if a style is loaded; when the style changes, everything is
 * rebuilt from those maps. Draw order comes from hidden "elevation" marker layers: each drawn
 * layer is inserted just below the marker for its level. A tap is resolved by querying rendered
 * features around the tap point, then choosing between info-window handling, marker click
 * listeners and plain map click listeners. Info-window visibility is tracked through
 * visibleInfoboxDeviceId and isInfoboxDismissed, which both the tap path and marker creation read
 * and write.
 */
package com.dallenia.maps.mapbox

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLifecycleObserver
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.lifecycle.lifecycle
import com.mapbox.maps.plugin.logo.logo
import com.dallenia.maps.mapbox.MapboxUtils.getStyleSafe
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import app.map2.Circle
import app.map2.CircleOptions
import app.map2.CircleOverlay
import app.map2.DefaultStyleStore
import app.map2.LatLng
import app.map2.LatLngBounds
import app.map2.MapController
import app.map2.MapStyle
import app.map2.Marker
import app.map2.MarkerOptions
import app.map2.Polyline2
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import app.safezone.SafeZoneRadiusCallback
import app.safezone.SafeZoneRadiusUpdateTask
import tasks.ZoomCancelTask
import timber.log.Timber
import java.util.concurrent.CountDownLatch

/**
 * Implements MapController over a Mapbox MapView, using defaultStyleManager both to read the
 * starting style and to save the user's style choice.
 */
class MapboxMap(
    private val mapView: MapView,
    private val defaultStyleManager: DefaultStyleStore
) : MapController {

    /**
     * Resolved on first use and then shared by every method, so the view's map is fetched only
     * once.
     */
    private val internalMap by lazy { mapView.getMapboxMap() }

    /**
     * Last camera state seen by callOnCameraMoved; null until the first camera event, which is
     * only recorded and not reported.
     */
    private var lastState: CameraState? = null
    /**
     * Set during a scale gesture and consumed in onScaleEnd, which then reports one user move.
     */
    private var isDoubleTap = false
    /**
     * Id of the marker whose info window is shown, or null when none is; it is never set to more
     * than one id at a time.
     */
    private var visibleInfoboxDeviceId: String? = null
    /**
     * Options of every added marker, keyed by id; the tap path, the info-window logic and the
     * style rebuild all read from here.
     */
    private val markerOptionsMap = HashMap<String, MapboxMarkerOptions>()
    private val sonarOptionsMap = HashMap<String, MapboxSonarOptions>()
    private val circleOptionsMap = HashMap<String, MapboxCircleOptions>()
    private val polylineOptionsMap = HashMap<String, MapboxPolylineOptions>()
    /**
     * Elevation marker layers built for the current style; its size decides whether addLayer must
     * build more, and it is cleared when a new style loads.
     */
    private val elevationLayers = arrayListOf<Layer>()
    /**
     * Style in use; it starts as the saved default and changes only after a new style has finished
     * loading.
     */
    private var appliedStyle = defaultStyleManager.readDefaultStyle()
    private val onMapClickListeners = mutableSetOf<MapController.MapClickListener>()
    private val onMarkerClickListeners = mutableSetOf<MapController.MarkerClickListener>()
    private val markersMap = hashMapOf<String, MapboxMarker>()
    private val onStyleChangedListeners = mutableSetOf<MapController.StyleChangedListener>()
    private val onInfoViewChangedListeners = mutableSetOf<MapController.InfoViewChangedListener>()
    /**
     * True after the user hides the visible info window; addMarker and the style rebuild then keep
     * new info windows hidden.
     */
    override var isInfoboxDismissed = false

    init {
        // When the map lifecycle stops, the sonar of every marker in markersMap is stopped.
        mapView.lifecycle
            .registerLifecycleObserver(
                mapView, MapBoxLifecycle(object : MapboxLifecycleListener {
                    override fun onPause() {
                        markersMap.forEach { (_, marker) ->
                            marker.stopSonar()
                        }
                    }
                })
            )

        // Returns true when the tap was used by an info window or by marker listeners, and false
        // otherwise.
        internalMap.addOnMapClickListener { point ->
            val styleSafe = internalMap.getStyleSafe()
            if (styleSafe != null) {
                val markers = mutableListOf<Marker>()
                var markerInfoBoxData: Triple<Feature, Layer, String>? = null
                // Blocks the handler until the feature query callback has run, so markers and
                // markerInfoBoxData are filled before they are read.
                val latch = CountDownLatch(1)

                // Queries a 50 by 50 pixel box around the tap; a query error leaves value null, so
                // no feature is scanned.
                internalMap.executeOnRenderThread {
                    internalMap.queryRenderedFeatures(
                        RenderedQueryGeometry(point.screenBoxFromPixel()),
                        RenderedQueryOptions(null, null)
                    ) { expected ->
                        expected.value?.forEach { queriedFeature ->
                            val feature = queriedFeature.feature
                            val featureId = feature.id()

                            // Features with no id can't be matched to a marker and are skipped.
                            if (!featureId.isNullOrEmpty()) {
                                // An id may already end in "_INFO_WINDOW" (a tap on the window) or
                                // be a plain marker id; both lead to the same info-window layer
                                // id.
                                val layer = internalMap.getStyleSafe()?.getLayer(
                                    if (featureId.endsWith("_INFO_WINDOW")) featureId else "${featureId}_INFO_WINDOW"
                                )

                                if (layer != null) {
                                    markerInfoBoxData = Triple(feature, layer, featureId)
                                    latch.countDown()
                                    // Returns from the query callback, so the second countDown
                                    // below is skipped and the latch is released only once.
                                    return@queryRenderedFeatures
                                } else {
                                    // Features met before the first one with an info window are
                                    // collected as clickable markers; the scan stops at that
                                    // feature.
                                    addMarkers(featureId, markers)
                                }
                            }
                        }
                        latch.countDown()
                    }

                }
                // Waits on the latch without a timeout, so this relies on the query callback
                // always running.
                latch.await()

                // An info window hit takes priority: the markers collected before it are then used
                // only through handleMarkerWithInfoWindow.
                markerInfoBoxData?.let {
                    handleMarkerWithInfoWindow(it, point, styleSafe, markers)
                    return@addOnMapClickListener true
                }

                // Marker clicks are consumed only if someone listens; otherwise the tap falls
                // through to the map click listeners.
                if (markers.isNotEmpty() && onMarkerClickListeners.isNotEmpty()) {
                    callClickListeners(markers)
                    return@addOnMapClickListener true
                }

                // Map click listeners run only when a style is loaded and no marker or info window
                // took the tap.
                for (listener in onMapClickListeners) {
                    listener.onMapClick(MapboxLatLng(point))
                }
            }
            // Reached by a plain map tap and by any tap while no style is loaded; both close every
            // info window and report the tap as not used.
            closeAllInfoWindows()
            return@addOnMapClickListener false
        }
    }

    /**
     * Inserts the layer directly below the marker layer for its elevation, building missing
     * markers first; e.g. with none built, elevation 2 builds markers 0, 1 and 2 and puts the
     * layer between markers 1 and 2.
     */
    private fun addLayer(style: Style, layer: Layer, elevation: Int) {
        if (elevation >= elevationLayers.size) {
            buildElevationLayers(style, elevation)
        }
        style.addLayerBelow(layer, "${ELEVATION_LAYER}${elevation}")
    }

    /**
     * Adds a fresh marker wrapper for id to markers, only when the id has options and they are
     * clickable; its sonar uses radius 0 when the options have none.
     */
    private fun addMarkers(id: String, markers: MutableList<Marker>) {
        markerOptionsMap[id]?.let {
            if (it.clickable) {
                val sonar = MapboxSonar(id, it.sonarOptions?.radius ?: 0.0f, sonarOptionsMap, internalMap)
                markers.add(MapboxMarker(id, markerOptionsMap, internalMap, it.buildInfoWindowImage(),
                    sonar))
            }
        }
    }

    /**
     * Creates the elevation marker layers 0 through level in the style, skipping any already
     * present, so repeated calls add only missing ones.
     */
    private fun buildElevationLayers(style: Style, level: Int) {
        if (level < 0) return
        for (position in 0..level) {
            val id = "${ELEVATION_LAYER}${position}"
            if (style.getLayer(id) == null) {
                val layer = FillLayer(id, id)
                // try to add above previous elevation
                val previousId = "${ELEVATION_LAYER}${position - 1}"
                // Stacking each marker above the one before it keeps higher elevations drawn on
                // top; without the previous one, the layer goes to the top of the style.
                if (style.getLayer(previousId) != null) {
                    style.addLayerAbove(layer, previousId)
                } else {
                    style.addLayer(layer)
                }
                // Only newly created layers are added, so the list size equals the number of
                // levels built for the current style.
                elevationLayers.add(layer)
            }
        }
    }

    /**
     * Each listener gets onMarkerClick for a single marker or onMarkersClick for several; an empty
     * list calls nothing.
     */
    private fun callClickListeners(markers: List<Marker>) {
        for (listener in onMarkerClickListeners) {
            when {
                markers.size == 1 -> listener.onMarkerClick(markers[0])
                markers.size > 1 -> listener.onMarkersClick(markers)
                else -> { /* Nothing */ }
            }
        }
    }

    /**
     * Reports the camera center and zoom only when they or the padding differ from lastState, then
     * stores the new state; idle and move listeners share lastState, so one event can hide the
     * next one with the same state.
     */
    private fun callOnCameraMoved(listener: MapController.CameraPositionListener) {
        val cameraState = internalMap.cameraState
        if (!cameraState.isSameState()) {
            listener.onCameraPosition(
                MapboxLatLng(cameraState.center),
                cameraState.zoom
            )
        }
        lastState = cameraState
    }

    private fun callUpdateInfoWindowClickListener() {
        if (onInfoViewChangedListeners.isNotEmpty()) {
            for (listener in onInfoViewChangedListeners) {
                listener.onChanged()
            }
        }
    }

    /**
     * Hides every shown info-window layer of markers that have an info window and an id for it,
     * then clears the visible id; markers without a loaded style are left as they are.
     */
    private fun closeAllInfoWindows() {
        markerOptionsMap
            .values.filter { it.infoWindow != null && it.infoWindowId.isNotEmpty() }
            .forEach {
                internalMap.getStyle()?.let { style ->
                    style.getLayer(it.infoWindowId)?.let { layer ->
                        if (layer.visibility == Visibility.VISIBLE) {
                            layer.visibility(Visibility.NONE)
                        }
                    }
                }
            }
        visibleInfoboxDeviceId = null
    }

    /**
     * Hides the info window of the previously shown marker, accepting an id with or without the
     * "_INFO_WINDOW" suffix, without clearing visibleInfoboxDeviceId.
     */
    private fun closePreviousInfobox(style: Style) {
        visibleInfoboxDeviceId?.let { previousId ->
            style.getLayer(
                if (!previousId.endsWith("_INFO_WINDOW")) {
                    "${previousId}_INFO_WINDOW"
                } else previousId
            )?.let { previousLayer ->
                if (previousLayer.visibility == Visibility.VISIBLE) {
                    previousLayer.visibility(Visibility.NONE)
                }
            }
        }
    }

    /**
     * Tells whether the tap hit a clickable area drawn inside the marker's info window and, if so,
     * runs that area's action and returns its result; the marker's info window is cast to
     * MapboxInfoWindow, so another type throws here.
     */
    private fun handleInfoWindowDialogClick(feature: Feature, point: Point): Boolean {
        markerOptionsMap[feature.id()]?.let {
            val infoWindow = it.infoWindow as MapboxInfoWindow
            infoWindow.bitmap?.let { bitmap ->
                val offsetWidth = bitmap.width / 2
                // The window bitmap is centered over the marker and sits above it by its own
                // height plus the layer offset, so these offsets map bitmap coordinates to screen
                // pixels.
                val offsetHeight = bitmap.height + it.buildInfoWindowLayerOffsetInPixels()

                (feature.geometry() as Point?)?.let { position ->
                    val screenPoint = internalMap.pixelForCoordinate(position)
                    val markerViewBounds = infoWindow.clickableAreas

                    for ((rect, clickAction) in markerViewBounds) {
                        val translatedRect = Rect(rect)
                        // fix position
                        val xOffset = screenPoint.x.toInt() - offsetWidth
                        val yOffset = screenPoint.y.toInt() - offsetHeight
                        translatedRect.offset(xOffset, yOffset)

                        // The tap is projected back to pixels so it can be compared with the
                        // translated areas.
                        val pointPixel = internalMap.pixelForCoordinate(point)
                        if (translatedRect.contains(pointPixel.x.toInt(), pointPixel.y.toInt())) {
                            // The first area containing the tap wins; later areas are not checked.
                            return clickAction()
                        }
                    }
                }
                return false
            }
        }

        return false
    }

    /**
     * Applies a tap on a marker that owns an info window: a tap outside the window's clickable
     * areas toggles the window, while a tap inside keeps it shown.
     */
    private fun handleMarkerWithInfoWindow(markerInfoBoxData: Triple<Feature, Layer, String>, point: Point, style: Style, markers: MutableList<Marker>) {
        val (feature, infoBoxLayer, featureId) = markerInfoBoxData

        // Hiding marks the window as dismissed; showing first hides the previously shown window,
        // records this one and notifies the info-view listeners.
        if (!handleInfoWindowDialogClick(feature, point)) {
            if (infoBoxLayer.visibility == Visibility.VISIBLE) {
                infoBoxLayer.visibility(Visibility.NONE)
                isInfoboxDismissed = true
            } else {
                closePreviousInfobox(style)
                infoBoxLayer.visibility(Visibility.VISIBLE)
                visibleInfoboxDeviceId = featureId
                isInfoboxDismissed = false
                callUpdateInfoWindowClickListener()
            }
        } else {
            // After a clickable area handled the tap, marker listeners are still called for
            // markers whose options set alwaysCallListener.
            if (onMarkerClickListeners.isNotEmpty()) {
                markerOptionsMap[featureId]?.let {
                    if (it.alwaysCallListener) {
                        addMarkers(featureId, markers)
                        if (markers.isNotEmpty()) {
                            callClickListeners(markers)
                        }
                    }
                }
            }

            infoBoxLayer.visibility(Visibility.VISIBLE)
            // The previous window is closed only when it belongs to another marker, since this one
            // was just made visible.
            visibleInfoboxDeviceId?.let {
                if (it != featureId) {
                    closePreviousInfobox(style)
                }
            }
            visibleInfoboxDeviceId = featureId
            isInfoboxDismissed = false
            callUpdateInfoWindowClickListener()
        }
    }

    /**
     * Compares center, zoom and padding with lastState; with no lastState it counts as the same,
     * so the first event is not reported.
     */
    private fun CameraState.isSameState(): Boolean {
        return lastState?.let { state ->
            center == state.center &&
                    (state.zoom == zoom) &&
                    padding == state.padding
        } ?: true
    }

    /**
     * Builds a 50 by 50 pixel box centered on the point's screen pixel; e.g. pixel (100, 200)
     * gives corners (75, 175) and (125, 225).
     */
    private fun Point.screenBoxFromPixel(): ScreenBox {
        val rect = internalMap.pixelForCoordinate(this)
        return ScreenBox(
            ScreenCoordinate(rect.x - 25, rect.y - 25),
            ScreenCoordinate(rect.x + 25, rect.y + 25)
        )
    }

    /**
     * Adds a circle as one source with fill and stroke layers at elevation 0; without a loaded
     * style it is only recorded, and the next style load draws it.
     */
    override fun addCircle(circleOptions: CircleOptions): CircleOverlay {
        val options = circleOptions as MapboxCircleOptions
        internalMap.getStyle()?.let {
            val source = options.buildSource()
            val circleStroke = options.buildStrokeLayer(source.sourceId)
            val circleFill = options.buildFillLayer(source.sourceId)

            // Layers go before the source they read from, since Mapbox won't remove a source that
            // a layer still uses; this also lets the same id be added again.
            it.removeStyleLayer(circleStroke.layerId)
            it.removeStyleLayer(circleFill.layerId)
            it.removeStyleSource(source.sourceId)

            it.addSource(source)
            // Each layer lands directly under the level 0 marker, so the stroke, added second, is
            // drawn above the fill.
            addLayer(it, circleFill, 0)
            addLayer(it, circleStroke, 0)
        }
        // Recorded even with no style, so the style rebuild and the safe-zone query know this
        // circle's id.
        circleOptionsMap[options.id] = options
        return MapboxCircle(options.id, circleOptionsMap, internalMap)
    }

    /**
     * Adds a marker with its image, an optional info window one level up and an optional sonar,
     * returning a marker tied to the shared options map.
     */
    override fun addMarker(markerOptions: MarkerOptions): Marker {
        val options = markerOptions as MapboxMarkerOptions
        var infoBoxBitmap: Bitmap? = null
        // The sonar is added before the marker's layers, so at the same elevation the marker is
        // stacked above it.
        val sonar = markerOptions.sonarOptions?.let {
            addSonar(it)
        }

        internalMap.getStyle()?.let {
            val source = options.buildSource()
            val imageId = options.buildImage()
            val infoWindowImageId = options.id
            infoBoxBitmap = options.buildInfoWindowImage()
            val infoBoxImageId = options.infoWindowId
            val markerLayer = options.buildLayer(source.sourceId, infoWindowImageId)
            // The window starts shown only if not dismissed and either this is a location device
            // while no window is shown, or its source id is the shown id; e.g. no window shown and
            // isLocationDevice true gives true.
            val show = if (options.shouldInfoWindowStartVisible || visibleInfoboxDeviceId != null) {
                (!isInfoboxDismissed && visibleInfoboxDeviceId == null && options.isLocationDevice) || (!isInfoboxDismissed && visibleInfoboxDeviceId == source.sourceId)
            } else {
                false
            }
            val infoBoxLayer = options.buildInfoWindowLayer(source.sourceId, infoBoxImageId, show)
            // Only one window is tracked, so a newly shown one replaces the recorded id.
            if (show) {
                visibleInfoboxDeviceId = options.id
            }

            // The old info-window layer and image are dropped only when a new bitmap exists to
            // replace them.
            infoBoxBitmap?.let { _ ->
                it.removeStyleLayer(infoBoxImageId)
                it.removeStyleImage(infoBoxImageId)
            }
            it.removeStyleLayer(markerLayer.layerId)
            it.removeStyleImage(infoWindowImageId)
            it.removeStyleSource(source.sourceId)

            it.addSource(source)
            // The marker image is registered under the marker id, the image name passed to
            // buildLayer above.
            it.addImage(infoWindowImageId, imageId)
            addLayer(it, markerLayer, options.elevation)

            infoBoxBitmap?.let { bitmap ->
                it.addImage(infoBoxImageId, bitmap)
                addLayer(it, infoBoxLayer, options.elevation + 2) // greater elevation to draw it on the right position.
            }
        }

        // Stored even when no style is loaded, so the next style load still draws this marker.
        markerOptionsMap[options.id] = options
        val marker = MapboxMarker(options.id, markerOptionsMap, internalMap, infoBoxBitmap, sonar)
        markersMap[options.id] = marker
        return marker
    }

    /**
     * Reports user moves at the end of each pan gesture and at the end of a scale gesture flagged
     * in onScale; a null listener registers nothing.
     */
    override fun addOnUserMoveListener(listener: MapController.UserMoveListener?) {
        listener?.let {
            // Remember whether the scale gesture ended with ACTION_UP so onScaleEnd can report it as a user move.
            internalMap.addOnScaleListener(object : OnScaleListener {
                override fun onScale(detector: StandardScaleGestureDetector) {
                    isDoubleTap = !detector.q &&
                            (detector.d.actionMasked == MotionEvent.ACTION_UP)
                }

                override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                    if (isDoubleTap) {
                        isDoubleTap = false
                        listener.onUserMove()
                    }
                }

                override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                    // Do nothing
                }
            })

            internalMap.addOnMoveListener(object : OnMoveListener {
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    // Do nothing
                }

                // Returning false leaves the map's own pan handling in place.
                override fun onMove(detector: MoveGestureDetector): Boolean {
                    return false
                }

                // Every finished pan counts as a user move, however short.
                override fun onMoveEnd(detector: MoveGestureDetector) {
                    listener.onUserMove()
                }
            })
        }
    }

    /**
     * Flies the camera to pos at the given zoom over duration milliseconds; pos must be a
     * MapboxLatLng, or the cast throws.
     */
    override fun animateCamera(pos: LatLng, zoomLevel: Float, duration: Int) {
        val cameraOptions = CameraOptions.Builder()
            .center((pos as MapboxLatLng).internal)
            .zoom(zoomLevel.toDouble())
            .build()
        internalMap.flyTo(cameraOptions,
            mapAnimationOptions {
                this.duration(duration.toLong())
            })
    }

    /**
     * Reports the id of a circle polygon drawn within 25 pixels of latLng, or null, through
     * listener once the feature query answers.
     */
    override fun getCurrentDeviceSafeZoneId(latLng: LatLng, listener: MapController.SafeZoneIdCallback) {
        val point = Point.fromLngLat(latLng.longitude, latLng.latitude)
        internalMap.queryRenderedFeatures(
            RenderedQueryGeometry(point.screenBoxFromPixel()),
            RenderedQueryOptions(null, null)
        ) { expected ->
            onSafeZoneQueried(
                this,
                listener,
                expected
            )
        }
    }

    /**
     * Eases the camera to pos at the given zoom using Mapbox's default easing duration.
     */
    override fun moveCamera(pos: LatLng, zoomLevel: Float) {
        internalMap.easeTo(
            CameraOptions.Builder()
            .center((pos as MapboxLatLng).internal)
            .zoom(zoomLevel.toDouble())
            .build())
    }

    /**
     * Removes the marker's own drawing, then drops it from markersMap so lifecycle stops no longer
     * reach it.
     */
    override fun removeMarker(marker: Marker) {
        marker.remove()
        markersMap.remove(marker.id)
    }

    /**
     * Turns panning, double-tap zoom and pinch zoom on or off together; other gestures are
     * untouched.
     */
    override fun setGesturesEnabled(enabled: Boolean) {
        mapView.gestures.apply {
            scrollEnabled = enabled
            doubleTapToZoomInEnabled = enabled
            pinchToZoomEnabled = enabled
        }
    }

    /**
     * Null sides pad the camera by 0, while logo and attribution keep their current margins; only
     * top and bottom margins are moved. EdgeInsets takes top, left, bottom, right.
     */
    override fun setPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val cameraOptions = CameraOptions.Builder()
            .padding(EdgeInsets((top?.toDouble() ?: 0.0), (left?.toDouble() ?: 0.0), (bottom?.toDouble() ?: 0.0), (right?.toDouble() ?: 0.0)))
            .build()
        internalMap.setCamera(cameraOptions)
        mapView.logo.apply {
            marginTop = top?.toFloat() ?: marginTop
            marginBottom = bottom?.toFloat() ?: marginBottom
        }
        mapView.attribution.apply {
            marginTop = top?.toFloat() ?: marginTop
            marginBottom = bottom?.toFloat() ?: marginBottom
        }
    }

    /**
     * Reading returns the last loaded style; setting loads Streets or, for any other value,
     * satellite streets, and the style's layers are rebuilt once it has loaded.
     */
    override var style: MapStyle
        get() = appliedStyle
        set(mapStyle) {
        val styleUri = if (mapStyle == MapStyle.Streets) {
            "mapbox://styles/mapbox/streets-v11"
        } else {
            "mapbox://styles/mapbox/satellite-streets-v11"
        }
        // Everything below runs only when the new style has loaded, since the style's sources and
        // layers are replaced at that point.
        internalMap.loadStyleUri(styleUri) {
            Timber.i("setDefaultStyle: %s", mapStyle.name)
            defaultStyleManager.preferences.edit()
                .putString("PREFS_DEFAULT_STYLE", mapStyle.name)
                .apply()
            // The new style has no elevation markers, so the list is cleared and addLayer rebuilds
            // them as needed.
            elevationLayers.clear()
            // Repeats addMarker's drawing for every recorded marker, using the same info-window
            // visibility rule.
            markerOptionsMap.values.forEach { options ->
                val source = options.buildSource()
                val imageId = options.buildImage()
                val infoWindowImageId = options.id
                val infoBoxBitmap = options.buildInfoWindowImage()
                val infoBoxImageId = options.infoWindowId
                val markerLayer = options.buildLayer(source.sourceId, infoWindowImageId)
                val show = if (options.shouldInfoWindowStartVisible || visibleInfoboxDeviceId != null) {
                    (!isInfoboxDismissed && visibleInfoboxDeviceId == null && options.isLocationDevice) || (!isInfoboxDismissed && visibleInfoboxDeviceId == source.sourceId)
                } else {
                    false
                }
                val infoBoxLayer = options.buildInfoWindowLayer(source.sourceId, infoBoxImageId, show)
                if (show) {
                    visibleInfoboxDeviceId = options.id
                }

                infoBoxBitmap?.let { _ ->
                    it.removeStyleLayer(infoBoxLayer.layerId)
                    it.removeStyleImage(infoBoxImageId)
                }
                it.removeStyleLayer(markerLayer.layerId)
                it.removeStyleImage(infoWindowImageId)
                it.removeStyleSource(source.sourceId)

                it.addSource(source)
                it.addImage(infoWindowImageId, imageId)
                addLayer(it, markerLayer, options.elevation)

                infoBoxBitmap?.let { bitmap ->
                    it.addImage(infoBoxImageId, bitmap)
                    addLayer(it, infoBoxLayer, options.elevation + 2) // greater elevation to draw it on the right position.
                }
            }

            // Sonars, circles and polylines are redrawn from their maps in that order, each at its
            // recorded elevation, with circles at level 0.
            sonarOptionsMap.values.forEach { options ->
                val source = options.buildSource()
                val layer = options.buildLayer(source.sourceId)
                it.removeStyleLayer(layer.layerId)
                it.removeStyleSource(source.sourceId)
                it.addSource(source)
                addLayer(it, layer, options.elevation)
            }

            circleOptionsMap.values.forEach { options ->
                val source = options.buildSource()
                val circleStroke = options.buildStrokeLayer(source.sourceId)
                val circleFill = options.buildFillLayer(source.sourceId)

                it.removeStyleLayer(circleStroke.layerId)
                it.removeStyleLayer(circleFill.layerId)
                it.removeStyleSource(source.sourceId)

                it.addSource(source)
                addLayer(it, circleFill, 0)
                addLayer(it, circleStroke, 0)
            }

            polylineOptionsMap.values.forEach { options ->
                val source = options.buildSource()
                val layer = options.buildLayer(source.sourceId)
                it.removeStyleLayer(layer.layerId)
                it.removeStyleSource(source.sourceId)
                it.addSource(source)
                addLayer(it, layer, options.elevation)
            }

            // The applied style changes only now, so listeners notified below read the new style
            // through the getter.
            appliedStyle = mapStyle

            onStyleChangedListeners.forEach { listener ->
                listener.onStyleChanged(mapStyle)
            }
        }
    }

    /**
     * Adds a polyline as one source and layer at its elevation; without a loaded style it is only
     * recorded for the next style load.
     */
    override fun addPolyline(polylineOptions: Polyline2): MapboxPolyline {
        val options = polylineOptions as MapboxPolylineOptions
        internalMap.getStyle()?.let {
            val source = options.buildSource()
            val layer = options.buildLayer(source.sourceId)
            it.removeStyleLayer(layer.layerId)
            it.removeStyleSource(source.sourceId)
            it.addSource(source)
            addLayer(it, layer, options.elevation)
        }
        polylineOptionsMap[options.id] = options
        return MapboxPolyline(options.id, polylineOptionsMap, internalMap)
    }

    /**
     * Adds a sonar layer at its elevation and returns a sonar bound to the shared options map,
     * using the options' radius.
     */
    fun addSonar(sonarOptions: Circle): MapboxSonar {
        val options = sonarOptions as MapboxSonarOptions
        internalMap.getStyle()?.let {
            val source = options.buildSource()
            val layer = options.buildLayer(source.sourceId)
            it.removeStyleLayer(layer.layerId)
            it.removeStyleSource(source.sourceId)
            it.addSource(source)
            addLayer(it, layer, options.elevation)
        }
        sonarOptionsMap[options.id] = options
        return MapboxSonar(options.id, options.radius, sonarOptionsMap, internalMap)
    }

    /**
     * Center of the current camera, read fresh on every access.
     */
    override val cameraPositionTarget: MapboxLatLng
        get() {
            return MapboxLatLng(internalMap.cameraState.center)
        }

    /**
     * Converts a screen pixel to the map coordinate shown there.
     */
    override fun getProjectionLocation(pointF: PointF): MapboxLatLng {
        return MapboxLatLng(internalMap.coordinateForPixel(ScreenCoordinate(pointF.x.toDouble(), pointF.y.toDouble())))
    }

    /**
     * Fits the bounds with equal padding on every side and flies there; callback, when given, must
     * be a SafeZoneRadiusCallback, or the animation end or cancel throws.
     */
    override fun animateCamera(latLngBounds: LatLngBounds, padding: Int, duration: Int, callback: MapController.AnimationCallback?) {
        val bounds = CoordinateBounds(
            Point.fromLngLat(latLngBounds.southwest.longitude, latLngBounds.southwest.latitude),
            Point.fromLngLat(latLngBounds.northeast.longitude, latLngBounds.northeast.latitude)
        )
        val screenPadding = padding.toDouble()
        val cameraOptions = internalMap.cameraForCoordinateBounds(
            bounds,
            EdgeInsets(screenPadding, screenPadding, screenPadding, screenPadding))
        internalMap.flyTo(cameraOptions,
            mapAnimationOptions {
                this.duration(duration.toLong())
                animatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        // Do nothing
                    }

                    // Posts a SafeZoneRadiusUpdateTask on the callback's activity handler, so the
                    // radius update runs on that handler's thread.
                    override fun onAnimationEnd(animator: Animator) {
                        if (callback != null) {
                            val zoomCallback = callback as SafeZoneRadiusCallback
                            Timber.d("getZoomCallback | onFinish")
                            zoomCallback.activity.mainHandler.post(
                                SafeZoneRadiusUpdateTask(zoomCallback, zoomCallback.radius, zoomCallback.animate)
                            )
                        }
                    }

                    // On cancel a ZoomCancelTask is posted to the same handler instead of the
                    // radius update.
                    override fun onAnimationCancel(animator: Animator) {
                        if (callback != null) {
                            val zoomCallback = callback as SafeZoneRadiusCallback
                            Timber.w("getZoomCallback | onCancel")
                            zoomCallback.activity.mainHandler.post(ZoomCancelTask(zoomCallback, zoomCallback.animate, 1))
                        }
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        // Do nothing
                    }
                })
            }
        )
    }

    /**
     * Fits the bounds with separate padding per side and flies there over duration milliseconds.
     */
    override fun animateCamera(latLngBounds: LatLngBounds, left: Int, top: Int, right: Int, bottom: Int, duration: Int) {
        // Only animate when neither coordinate of the bounds center is 0.0.
        if (latLngBounds.center.longitude != 0.0 && latLngBounds.center.latitude != 0.0) {
            val bounds = CoordinateBounds(
                Point.fromLngLat(latLngBounds.southwest.longitude, latLngBounds.southwest.latitude),
                Point.fromLngLat(latLngBounds.northeast.longitude, latLngBounds.northeast.latitude)
            )
            val cameraOptions = internalMap.cameraForCoordinateBounds(bounds, EdgeInsets(top.toDouble(), left.toDouble(), bottom.toDouble(), right.toDouble()))
            internalMap.flyTo(cameraOptions,
                mapAnimationOptions {
                    this.duration(duration.toLong())
                }
            )
        }
    }

    /**
     * Map height in pixels, rounded through MatrixUtils.roundFloat, or 0 when the map options
     * carry no size.
     */
    override fun getHeight(): Int {
        return internalMap.getMapOptions().size?.let { MatrixUtils.roundFloat(it.height) } ?: 0
    }

    fun getWidth(): Int {
        return internalMap.getMapOptions().size?.let { MatrixUtils.roundFloat(it.width) } ?: 0
    }

    override fun getZoom(): Float {
        return internalMap.cameraState.zoom.toFloat()
    }

    /**
     * Listeners are kept in a set, so adding the same one twice registers it once; null is
     * ignored.
     */
    override fun addOnMapClickListener(listener: MapController.MapClickListener?) {
        listener?.let { onMapClickListeners.add(listener) }
    }

    override fun addOnStyleChangedListener(listener: MapController.StyleChangedListener?) {
        listener?.let { onStyleChangedListeners.add(listener) }
    }

    fun removeOnMapClickListener(listener: MapController.MapClickListener?) {
        listener?.let { onMapClickListeners.remove(listener) }
    }

    /**
     * Each call adds another Mapbox idle listener; none is removed, so listeners given earlier
     * keep running.
     */
    override fun setOnCameraIdleListener(listener: MapController.CameraPositionListener?) {
        listener?.let {
            internalMap.addOnMapIdleListener { _ ->
                callOnCameraMoved(listener)
            }
        }
    }

    /**
     * Runs on every camera change, but callOnCameraMoved reports only changes of center, zoom or
     * padding.
     */
    override fun setOnCameraMoveListener(listener: MapController.CameraPositionListener?) {
        listener?.let {
            internalMap.addOnCameraChangeListener { _ ->
                callOnCameraMoved(listener)
            }
        }
    }

    override fun setOnInfoViewChangedListener(listener: MapController.InfoViewChangedListener?) {
        listener?.let { onInfoViewChangedListeners.add(listener) }
    }

    /**
     * Calls the listener at once rather than waiting for a map load event.
     */
    override fun setOnMapLoadedListener(listener: MapController.MapLoadedListener?) {
        listener?.onMapLoaded()
    }

    override fun setOnMarkerClickListener(listener: MapController.MarkerClickListener?) {
        listener?.let { onMarkerClickListeners.add(listener) }
    }

    /**
     * Reports the id of the first polygon feature whose source id is a recorded circle, or null
     * when none matches or the query failed.
     */
    private fun onSafeZoneQueried(
        map: MapboxMap,
        listener: MapController.SafeZoneIdCallback,
        result: Expected<String, List<QueriedFeature>>
    ) {
        // Matching on source id keeps only safe-zone circles and drops polygons from other
        // sources.
        val foundFeatures = result.value?.filter {
            it.feature.geometry() is Polygon
                    && map.circleOptionsMap.containsKey(it.source)
        } ?: emptyList()
        if (foundFeatures.isNotEmpty()) {
            listener.onSafeZoneId(foundFeatures.first().feature.id())
        } else {
            listener.onSafeZoneId(null)
        }
    }

    /**
     * Passes only the map's stop event on, as onPause of the given listener; the other lifecycle
     * events do nothing.
     */
    class MapBoxLifecycle(private val mapboxLifecycle: MapboxLifecycleListener) :
        MapboxLifecycleObserver {
        override fun onDestroy() {
            // Do nothing
        }

        override fun onLowMemory() {
            // Do nothing
        }

        override fun onStart() {
            // Do nothing
        }

        /**
         * A stop of the map lifecycle is reported as onPause.
         */
        override fun onStop() {
            mapboxLifecycle.onPause()
        }
    }

    /**
     * Receives the stop of the map lifecycle from MapBoxLifecycle.
     */
    interface MapboxLifecycleListener {
        /**
         * Invoked when the map lifecycle stops.
         */
        fun onPause()
    }

    companion object {
        /**
         * Prefix of the elevation marker layers; level n uses this prefix followed by n as both
         * layer id and source id.
         */
        private const val ELEVATION_LAYER = "elevation_layer"

        /**
         * Handles the rendered features found under a map tap: the first feature whose id has an
         * "_INFO_WINDOW" layer is stored in [infoBox] and ends the scan; features before it add
         * their markers to [markers]. The latch is counted down exactly once.
         */
        @JvmStatic
        fun onRenderedFeaturesQueried(
            latch: CountDownLatch,
            internalMap: com.mapbox.maps.MapboxMap,
            map: MapboxMap,
            markers: MutableList<Marker>,
            infoBox: kotlin.jvm.internal.Ref.ObjectRef<Triple<Feature, Layer, String>?>,
            expected: Expected<String, List<QueriedFeature>>
        ) {
            expected.value?.forEach { queriedFeature ->
                val feature = queriedFeature.feature
                val featureId = feature.id()
                if (!featureId.isNullOrEmpty()) {
                    val layer = internalMap.getStyleSafe()?.getLayer(
                        if (featureId.endsWith("_INFO_WINDOW")) featureId else "${featureId}_INFO_WINDOW"
                    )
                    if (layer != null) {
                        infoBox.element = Triple(feature, layer, featureId)
                        latch.countDown()
                        return
                    } else {
                        map.addMarkers(featureId, markers)
                    }
                }
            }
            // Reached only when no feature had an info-window layer, so the latch is still counted
            // down once.
            latch.countDown()
        }
    }
}
