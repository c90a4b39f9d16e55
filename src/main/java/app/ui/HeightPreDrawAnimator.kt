/*
 * Animates the history list from a given starting height to its measured full height, just before
 * the list would be drawn. The listener waits until the list has a non-zero height, then removes
 * itself. It pins the list to the starting height and runs a delayed value animator that is driven
 * through a RecyclerAnimator. When the list is not taller than the start, it skips the animation
 * and returns the list to wrap-content. ResetHeightListener returns the list to wrap-content when
 * the animation ends.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.MapAnimatorUpdateDispatcher
import app.ui.animation.ItemAnimationEndListener
import app.ui.animation.ItemAnimationStartListener
import app.ui.animation.RecyclerAnimator
import com.dallenia.safepath.family.core.component.SliderCardView
import timber.log.Timber

class HeightPreDrawAnimator(
    private val view: SliderCardView,
    private val height: Int
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The list's current height, measured before it is clamped, becomes the height the
        // animation ends at.
        val endHeight = view.binding.historyList.height

        // A height of 0 means the list has not been laid out yet. Returning true lets this frame
        // draw and keeps the listener registered for the next one.
        if (endHeight == 0) return true

        // Removing the listener makes the setup run only once per registration.
        view.binding.historyList.viewTreeObserver.removeOnPreDrawListener(this)
        view.binding.historyList.layoutParams.height = height
        view.binding.historyList.requestLayout()

        val recyclerAnimator = RecyclerAnimator(view.binding.historyList, height, endHeight)
        val animator: ValueAnimator?
        if (height >= endHeight) {
            Timber.d("Unable to create animator number of startHeight = %s endHeight = %s", height, endHeight)
            view.binding.historyList.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            animator = null
        } else {
            // In the growing case, for example 300 to 900, the RecyclerAnimator's items are added
            // to its own listeners before the animator is built.
            recyclerAnimator.listeners.addAll(recyclerAnimator.items)
            animator = ValueAnimator.ofInt(height, endHeight)
            // The animation's duration is taken from the RecyclerAnimator's delayMs, not from a
            // fixed value.
            animator.duration = recyclerAnimator.delayMs
            animator.interpolator = LinearInterpolator()
            animator.addListener(ItemAnimationStartListener(recyclerAnimator))
            animator.addListener(ItemAnimationEndListener(recyclerAnimator))
            animator.addUpdateListener(MapAnimatorUpdateDispatcher(recyclerAnimator, 4))
        }
        // Runs only when an animator exists; at the end it undoes the fixed height set above.
        animator?.addListener(ResetHeightListener(view))
        animator?.startDelay = 500
        animator?.start()

        // Returning false cancels this frame's draw, so the list is not shown at full height
        // before it shrinks back to the start height.
        return false
    }

    /**
     * Puts the history list back to WRAP_CONTENT once its height animation finishes; cancellation
     * and repeats are ignored.
     */
    class ResetHeightListener(private val view: SliderCardView) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            view.binding.historyList.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            view.binding.historyList.requestLayout()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
