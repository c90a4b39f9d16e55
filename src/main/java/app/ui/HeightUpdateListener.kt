/*
 * Applies each animated integer as the history container's height in pixels and asks for a new
 * layout.
 */
package app.ui

import android.animation.ValueAnimator
import com.dallenia.safepath.family.core.component.SliderCardView

@Suppress("LateinitUsage")
class HeightUpdateListener(
    private val view: SliderCardView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator is built with ValueAnimator.ofInt, so animatedValue is an Int and the cast
        // holds.
        view.binding.historyContainer.layoutParams.height = animation.animatedValue as Int
        view.binding.historyContainer.requestLayout()
    }
}
