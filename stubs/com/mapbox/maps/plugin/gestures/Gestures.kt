// Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.plugin:maps-gestures), which no
// registry serves: turns touches on the MapView into camera changes (pan, pinch zoom, double-tap
// zoom in, two-finger tap zoom out) as its settings allow, and tells click/move/scale listeners.
package com.mapbox.maps.plugin.gestures

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import kotlin.math.ln

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

class GesturesPlugin internal constructor(private val mapView: MapView) {
    var scrollEnabled = true
    var pinchToZoomEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
    var rotateEnabled = true
    /**
     * No code here reads rotateEnabled or pitchEnabled, because this stub has no rotate or pitch
     * gesture, unlike the SDK, where a two-finger twist rotates the map and a two-finger drag
     * tilts it.
     */
    var pitchEnabled = true

    private val clickListeners = mutableListOf<OnMapClickListener>()
    private val moveListeners = mutableListOf<OnMoveListener>()
    private val scaleListeners = mutableListOf<OnScaleListener>()
    private val moveDetector = MoveGestureDetector()
    private val scaleDetector = StandardScaleGestureDetector()
    private var moving = false

    private val map: MapboxMap get() = mapView.getMapboxMap()

    fun addOnMapClickListener(listener: OnMapClickListener) { clickListeners.add(listener) }
    fun removeOnMapClickListener(listener: OnMapClickListener) { clickListeners.remove(listener) }
    fun addOnMoveListener(listener: OnMoveListener) { moveListeners.add(listener) }
    fun removeOnMoveListener(listener: OnMoveListener) { moveListeners.remove(listener) }
    fun addOnScaleListener(listener: OnScaleListener) { scaleListeners.add(listener) }
    fun removeOnScaleListener(listener: OnScaleListener) { scaleListeners.remove(listener) }

    private val tapDetector = GestureDetector(mapView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val point = map.coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
            for (listener in clickListeners.toList()) {
                if (listener.onMapClick(point)) break
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!doubleTapToZoomInEnabled) return false
            zoomBy(1.0, e)
            return true
        }

        // The pan stops when the finger lifts, unlike the SDK, which lets the map glide on after a
        // fling.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!scrollEnabled || e2.pointerCount > 1) return false
            moveDetector.d = e2
            moveDetector.lastDistanceX = distanceX
            moveDetector.lastDistanceY = distanceY
            if (!moving) {
                moving = true
                moveListeners.toList().forEach { it.onMoveBegin(moveDetector) }
            }
            if (moveListeners.toList().none { it.onMove(moveDetector) }) {
                val center = map.cameraState.center
                val pixel = map.pixelForCoordinate(center)
                val target = map.coordinateForPixel(ScreenCoordinate(pixel.x + distanceX, pixel.y + distanceY))
                map.setCamera(CameraOptions.Builder().center(target).build())
            }
            return true
        }
    })

    private val pinchDetector = ScaleGestureDetector(mapView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (!pinchToZoomEnabled) return false
            scaleDetector.q = false
            scaleListeners.toList().forEach { it.onScaleBegin(scaleDetector) }
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleDetector.scaleFactor = detector.scaleFactor
            // Zoom changes around the camera centre here, not around the fingers' focal point as
            // in the SDK.
            val zoom = map.cameraState.zoom + ln(detector.scaleFactor.toDouble()) / ln(2.0)
            map.setCamera(CameraOptions.Builder().zoom(zoom).build())
            scaleListeners.toList().forEach { it.onScale(scaleDetector) }
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            scaleListeners.toList().forEach { it.onScaleEnd(scaleDetector) }
        }
    })

    private fun zoomBy(delta: Double, e: MotionEvent) {
        scaleDetector.d = e
        scaleDetector.q = false
        scaleListeners.toList().forEach { it.onScaleBegin(scaleDetector) }
        // The zoom jumps by the whole step and keeps the centre, where the SDK animates the zoom
        // toward the touched point.
        map.setCamera(CameraOptions.Builder().zoom(map.cameraState.zoom + delta).build())
        scaleListeners.toList().forEach { it.onScale(scaleDetector) }
        scaleListeners.toList().forEach { it.onScaleEnd(scaleDetector) }
    }

    internal fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.d = event
        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount == 2
            && doubleTouchToZoomOutEnabled && !pinchDetector.isInProgress && event.eventTime - event.downTime < 300
        ) {
            zoomBy(-1.0, event)
        }
        var handled = pinchDetector.onTouchEvent(event)
        handled = tapDetector.onTouchEvent(event) || handled
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && moving) {
            moving = false
            moveDetector.d = event
            moveListeners.toList().forEach { it.onMoveEnd(moveDetector) }
        }
        return handled
    }
}

val MapView.gestures: GesturesPlugin get() = gesturesPlugin

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) = mapView.gesturesPlugin.addOnMapClickListener(listener)

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) = mapView.gesturesPlugin.addOnMoveListener(listener)

fun MapboxMap.addOnScaleListener(listener: OnScaleListener) = mapView.gesturesPlugin.addOnScaleListener(listener)
