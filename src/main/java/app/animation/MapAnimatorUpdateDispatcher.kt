/*
 * Applies each ValueAnimator frame to a map-related target, picking the cast and update by the
 * kind code fixed at construction. Drawable alpha, compass and puck updates, list height and
 * marker positions are all driven this way. A kind that doesn't match the target's runtime type
 * throws ClassCastException on the first frame, and unlisted kinds fall through to trip markers.
 */
package app.animation

import android.animation.ValueAnimator
import app.map.MarkerIconAnnotation
import app.map.TripMarker
import app.map2.LatLng
import app.ui.animation.RecyclerAnimator
import com.mapbox.maps.plugin.compass.CompassViewPlugin
import com.mapbox.maps.plugin.locationcomponent.animators.PuckAnimator

class MapAnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        const val FADE_TARGET = 0
        const val ALPHA_TARGET = 1
        const val COMPASS_VIEW_PLUGIN = 2
        const val PUCK_ANIMATOR = 3
        const val RECYCLER_ANIMATOR = 4
        const val MAP_MARKER_ICON_ANIMATION = 5
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            FADE_TARGET -> {
                val target = target as FadeTarget
                // Both alpha kinds expect Float animated values.
                target.drawable.alpha = animation.animatedValue as Float
            }
            ALPHA_TARGET -> {
                val target = target as AlphaTarget
                target.drawable.alpha = animation.animatedValue as Float
            }
            // Hands the target and animator to the type's static helper.
            COMPASS_VIEW_PLUGIN -> CompassViewPlugin.a(target as CompassViewPlugin, animation)
            PUCK_ANIMATOR -> PuckAnimator.a(target as PuckAnimator<*>, animation)
            RECYCLER_ANIMATOR -> {
                val target = target as RecyclerAnimator
                // The animated Int is used directly as the list height.
                val offset = animation.animatedValue as Int
                target.recyclerView.layoutParams.height = offset
                target.recyclerView.requestLayout()

                // Only the first pending listener advances per frame. It gets the offset while its
                // item view is at least partly visible, and is dropped once canAnimate is false,
                // so the next one starts on a later frame.
                target.listeners.firstOrNull()?.let {
                    val viewHolderPosition =
                        target.recyclerView.layoutManager?.isViewPartiallyVisible((it as androidx.recyclerview.widget.RecyclerView.ViewHolder).itemView, false, true)
                    // Compared with true because a missing layout manager yields null.
                    if (viewHolderPosition == true) {
                        it.setAnimationOffset(offset)
                        if (!it.canAnimate()) {
                            target.listeners.removeAt(0)
                        }
                    }
                }
            }
            // Marker kinds need an evaluator yielding LatLng.
            MAP_MARKER_ICON_ANIMATION -> {
                val target = target as MarkerIconAnnotation
                target.marker.updatePosition(
                    animation.animatedValue as LatLng
                )
            }
            else -> {
                val target = target as TripMarker
                target.marker.updatePosition(
                    animation.animatedValue as LatLng
                )
            }
        }
    }
}
