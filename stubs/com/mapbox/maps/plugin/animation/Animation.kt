// Stand-in for the Mapbox Maps SDK v10 camera animation plugin (com.mapbox.plugin:maps-animation),
// which no registry serves: flyTo/easeTo move the camera to the target over the given duration with
// a ValueAnimator (linear in centre, zoom and padding), and report to the animator listener.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(val duration: Long?, val animatorListener: Animator.AnimatorListener?) {
    class Builder {
        private var duration: Long? = null
        private var animatorListener: Animator.AnimatorListener? = null
        fun duration(duration: Long) = apply { this.duration = duration }
        fun animatorListener(listener: Animator.AnimatorListener) = apply { this.animatorListener = listener }
        fun build() = MapAnimationOptions(duration, animatorListener)
    }

    companion object {
        fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
    }
}

/**
 * Centre, zoom and padding move in straight lines here, unlike the SDK's flyTo, which zooms out
 * and back in along a curved flight path.
 */
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    animateCamera(this, cameraOptions, animationOptions, 1000L)

fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    animateCamera(this, cameraOptions, animationOptions, 300L)

/**
 * The target's bearing and pitch are ignored, so only centre, zoom and padding change, whereas the
 * SDK's animations also turn and tilt the camera.
 */
private fun animateCamera(map: MapboxMap, target: CameraOptions, options: MapAnimationOptions?, defaultDuration: Long) {
    val start = map.cameraState
    val startCenter = start.center
    val endCenter = target.center ?: startCenter
    val endZoom = target.zoom ?: start.zoom
    val startPadding = start.padding
    val endPadding = target.padding ?: startPadding
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = options?.duration ?: defaultDuration
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.addUpdateListener {
        val f = (it.animatedValue as Float).toDouble()
        fun lerp(a: Double, b: Double) = a + (b - a) * f
        map.setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(lerp(startCenter.longitude(), endCenter.longitude()), lerp(startCenter.latitude(), endCenter.latitude())))
                .zoom(lerp(start.zoom, endZoom))
                .padding(
                    EdgeInsets(
                        lerp(startPadding.top, endPadding.top), lerp(startPadding.left, endPadding.left),
                        lerp(startPadding.bottom, endPadding.bottom), lerp(startPadding.right, endPadding.right)
                    )
                )
                .build()
        )
    }
    options?.animatorListener?.let { animator.addListener(it) }
    if (Looper.myLooper() == Looper.getMainLooper()) animator.start() else Handler(Looper.getMainLooper()).post { animator.start() }
}
