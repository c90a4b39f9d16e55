/*
 * Starts the history container's height animation once, after the next layout pass. It removes
 * itself and animates from the container's current height to targetHeight, with a 500 ms delay.
 * HeightUpdateListener applies each frame, ConstraintStartListener frees the title constraint at
 * the start, and CollapseEndListener restores the constraint and wrap-content height at the end.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.dallenia.safepath.family.core.component.SliderCardView

class ExpandOnLayoutChangeListener(
    private val view: SliderCardView,
    private val targetHeight: Int,
    private val margin: Int
) : View.OnLayoutChangeListener {
    @Suppress("LongParameterList")
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so that the layout passes caused by the animation's own height changes do
        // not start another animation.
        v.removeOnLayoutChangeListener(this)
        val animator = ValueAnimator.ofInt(
            view.binding.historyContainer.height,
            targetHeight
        )
        animator.interpolator = LinearInterpolator()
        // The duration comes from SliderCardView and depends on the target height.
        animator.duration = SliderCardView.getAnimationDuration(view, targetHeight)
        animator.startDelay = 500
        animator.addUpdateListener(HeightUpdateListener(view))
        // Both listeners are needed: the start listener removes the title's bottom constraint, and
        // the end listener puts it back with the margin.
        animator.addListener(ConstraintStartListener(view))
        animator.addListener(CollapseEndListener(view, margin))
        animator.start()
    }
}
