/*
 * Drives trip-score UI by showing a percentage as either an animated ProgressBar or an animated
 * CircleStrokeView. Colors or drawables come from three bands: up to 59, up to 79, and above.
 * animateCircleProgress gets its animator from createCircleAnimator and starts it only when one is
 * returned. Trip event types map to fixed label keys. A speed in kilometers per hour is formatted
 * as km/h or mph, chosen by the device locale's country. Every member lives in the companion, so
 * callers need no instance.
 */
package app.common2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import app.animation.AnimatorUpdateDispatcher
import androidx.core.content.ContextCompat
import app.device.DriveEventStyles
import timber.log.Timber
import app.resources4.BaseApplication
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.ui.animation.AnimatorCleanupListener
import app.ui.animation.CircleStrokeHolder
import kotlin.Pair
import com.dallenia.safepath.family.core.component.CircleStrokeView
import com.dallenia.safepath.family.core.data.model.UnitSystem
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import java.util.Locale

class TripUiUtils {

    companion object {

        /**
         * An out-of-range percentage yields no animator, so the call only logs and nothing
         * animates.
         */
        fun animateCircleProgress(circle: CircleStrokeView, textView: TextView, percent: Double) {
            val animator = createCircleAnimator(circle, textView, percent)
            animator?.start()
        }

        /**
         * Sets the bar's drawable from the rounded progress, then animates the bar's progress
         * property from 0 to that value while an AnimatorUpdateDispatcher updates textView.
         */
        @JvmStatic
        fun animateProgressBar(progress: Double, progressBar: ProgressBar, textView: TextView) {

            val context = progressBar.context
            val roundProgress = MatrixUtils.roundToInt(progress)
            // Bands on roundProgress: 59 or less uses progress_bar_l_l10, 60 to 79 uses
            // progress_bar_o_o10, and anything higher uses progress_bar_m_m10. For example, 75
            // selects progress_bar_o_o10.
            val progressDrawable = when {
                roundProgress <= 59 -> ContextCompat.getDrawable(context, DrawableRes.progress_bar_l_l10)
                roundProgress <= 79 -> ContextCompat.getDrawable(context, DrawableRes.progress_bar_o_o10)
                else -> ContextCompat.getDrawable(context, DrawableRes.progress_bar_m_m10)
            }

            progressBar.progressDrawable = progressDrawable
            
            val animation =
                ObjectAnimator.ofInt(progressBar, "progress", 0, MatrixUtils.roundToInt(progress))
            // Duration scales with the unrounded progress, so 100 takes 2000 ms; for example,
            // progress 75 gives 2000 * 75 / 100 = 1500 ms.
            animation.duration = (2000L * progress / 100).toLong()
            animation.addUpdateListener(AnimatorUpdateDispatcher(textView, 3))
            animation.interpolator = DecelerateInterpolator()
            animation.start()
        }

        /**
         * Picks a color pair by band, checks that percent lies in 0..100, and paints the circle.
         * It returns an unstarted linear ValueAnimator from 0 to percent, so starting it is left
         * to the caller.
         */
        fun createCircleAnimator(
            circle: CircleStrokeView,
            textView: TextView,
            percent: Double
        ): Animator? {
            BaseApplication.instance.component!!
            val baseColor = DriveEventStyles()
            // Bands test the raw Double, not a rounded value: 59.0 takes the first pair, 59.5 the
            // second, and 80.0 the third.
            val (circleColor, lineColor) = when {
                percent <= 59 -> {
                    baseColor.iconColor to baseColor.dividerColor
                }
                percent <= 79 -> {
                    baseColor.outlineColor to baseColor.backgroundColor
                }
                else -> {
                    baseColor.disabledColor to baseColor.hintColor
                }
            }
            val percentValue = percent.toFloat()

            return CircleStrokeHolder(
                circle,
                textView,
                Pair(circleColor, lineColor),
                percentValue
            ).run {
                // Values outside 0..100 are rejected and no animator is created.
                if (percentValue < 0 || percentValue > 100) {
                    Timber.d(
                        "Provided value:%f is not acceptable." +
                                " The range accepted is from 0 to 100.",
                        percentValue
                    )
                    // Because run is inline, this return leaves createCircleAnimator itself and
                    // yields null, skipping the color assignment below.
                    return null
                }
                // Colors are set while the animator is built, before it starts, so the circle
                // takes them even if the caller never starts it.
                circle.insideCircleColor = circleColor
                circle.outsideCircleColor = lineColor
                val animator = ValueAnimator()
                animator.duration = durationMs
                animator.setFloatValues(0F, percentValue)
                animator.interpolator = LinearInterpolator()
                // The holder built above receives both the per-frame updates and the
                // end-of-animation cleanup callback.
                animator.addUpdateListener(AnimatorUpdateDispatcher(this, 4))
                animator.addListener(AnimatorCleanupListener(this))
                animator
            }
        }
        /**
         * Maps the five listed event types to fixed keys; any other type returns null, so callers
         * must handle a missing label.
         */
        fun getTripEventLabel(tripEventType: TripEventType): String? {
            return when (tripEventType) {
                TripEventType.HardAcceleration -> "RapidAccels"
                TripEventType.HardBrake -> "HardBrakes"
                TripEventType.HardTurn -> "HardTurns"
                TripEventType.PhoneUsage -> "PhoneUsage"
                TripEventType.Overspeed -> "OverSpeed"
                else -> null
            }
        }
        fun formatTripSpeed(context: Context, speedKilometers: Double): String {
            val strId: Int
            val unit: Int
            val value: Int

            // The unit system depends only on the default locale's country code; a country not in
            // this list gets INTERNATIONAL.
            val currentUnitSystem: UnitSystem =
                    when (Locale.getDefault().country) {
                        "US", "LR", "MM", "GU", "PR", "VI", "AG", "BS",
                        "KN", "GD",
                        "VC", "LC", "SH",
                        "GI", "VG", "WS" -> UnitSystem.IMPERIAL
                        else -> UnitSystem.INTERNATIONAL
                    }

            // Both branches use the same format string; only the number and the unit text differ.
            // Imperial multiplies by 0.621371, so 100 becomes 62.1371 before
            // MatrixUtils.roundToInt and is shown with miles_per_hour_short.
            if (currentUnitSystem == UnitSystem.IMPERIAL) {
                strId = StringIds.trip_high_speed_value
                value = MatrixUtils.roundToInt(speedKilometers * 0.621371)
                unit = StringIds.miles_per_hour_short
            } else {
                strId = StringIds.trip_high_speed_value
                value = MatrixUtils.roundToInt(speedKilometers)
                unit = StringIds.kilometers_per_hour_short
            }

            val unitText: String = context.getString(unit)
            // The format string receives the integer value and then the unit text, in that order.
            return context.getString(strId, value, unitText)
        }
    }
        }
