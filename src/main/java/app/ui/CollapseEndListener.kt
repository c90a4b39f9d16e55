/*
 * Runs when the history container's height animation ends and restores the layout it uses at rest.
 * It ties the title's bottom back to the parent's bottom with the given margin, and makes the
 * container wrap its content again. ConstraintStartListener removes that bottom constraint when
 * the animation starts.
 */
package app.ui

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dallenia.safepath.family.core.component.SliderCardView

class CollapseEndListener(
    private val view: SliderCardView,
    private val margin: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        val constraintSet = ConstraintSet().apply {
            // Cloning copies the container's current constraints, so only the title's bottom link
            // changes.
            clone(view.binding.historyContainer)
            connect(view.binding.historyTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)
        }
        constraintSet.applyTo(view.binding.historyContainer)
        // The animation leaves a fixed pixel height behind, so the height goes back to
        // WRAP_CONTENT and later content changes can resize the container.
        view.binding.historyContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        view.binding.historyContainer.requestLayout()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
