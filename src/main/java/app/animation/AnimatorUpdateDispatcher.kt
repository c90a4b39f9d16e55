/*
 * Routes each ValueAnimator frame to one target object, chosen by the kind code fixed at
 * construction. The untyped target is cast to the type that kind expects, and the animated value
 * is read and pushed into it. A kind and target that disagree throw ClassCastException on the
 * first frame.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.TextView
import app.map.MarkerAnnotation
import app.map2.LatLng
import app.map2.SonarOverlay
import app.ui.animation.CircleStrokeHolder
import com.dallenia.safepath.family.core.component.SosCountdownView
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import java.text.NumberFormat
import java.util.Locale

class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Kind codes select the cast and per-frame update; any other value falls to the final branch.
     */
    companion object {
        const val FADE_TARGET = 0
        const val SONAR_OVERLAY = 1
        const val SOS_COUNTDOWN = 2
        const val COUNTDOWN_VIEW = 3
        const val CIRCLE_STROKE = 4
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            FADE_TARGET -> {
                val target = target as FadeTarget
                val value = animation.animatedValue as Float
                // One value drives both axes, so 0.5f halves the drawable uniformly.
                target.drawable.scaleX = value
                target.drawable.scaleY = value
            }
            SONAR_OVERLAY -> {
                val target = target as SonarOverlay
                // The animator must carry Float values under exactly these two property names.
                target.animate(animation.getAnimatedValue("SONAR_ANIMATOR_PROPERTY_RADIUS") as Float, animation.getAnimatedValue("SONAR_ANIMATOR_PROPERTY_ALPHA") as Float)
            }
            SOS_COUNTDOWN -> {
                val target = target as SosCountdownView
                // Truncates toward zero, so 99.9f shows as 99.
                target.percent = (animation.getAnimatedValue("percentage") as Float).toInt()
                target.invalidate()
            }
            COUNTDOWN_VIEW -> {
                val target = target as TextView
                // Uses the device locale's digit grouping, e.g. 1234 shows as 1,234 in English.
                val numberFormat = NumberFormat.getInstance(Locale.getDefault())
                target.text = numberFormat.format(animation.animatedValue as Int)
            }
            CIRCLE_STROKE -> {
                val target = target as CircleStrokeHolder
                val roundedAnimValue = MatrixUtils.roundFloat(animation.animatedValue as Float)
                val numberFormat = NumberFormat.getInstance(Locale.getDefault())
                target.label.text = numberFormat.format(roundedAnimValue)
                // Maps a 0–100 value to degrees: 25 becomes 90.
                target.circle.setOutsideCircleAngle(
                    roundedAnimValue * 360.0f / 100.0f
                )
                // Skips the request while a layout pass is already running.
                if (!target.circle.isInLayout) {
                    target.circle.requestLayout()
                }
            }
            else -> {
                // The animator must produce LatLng values for this branch.
                val target = target as MarkerAnnotation<*>

                target.sonarMarker.updatePosition(
                    animation.animatedValue as LatLng
                )
            }
        }
    }
}
