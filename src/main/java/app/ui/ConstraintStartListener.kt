/*
 * When the container's height animation starts, removes the constraint that ties the title's
 * bottom to the container. This lets the animated height change freely instead of being held by
 * the title's constraint.
 */
package app.ui

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintSet
import com.dallenia.safepath.family.core.component.SliderCardView

class ConstraintStartListener(private val view: SliderCardView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        val constraintSet = ConstraintSet().apply {
            clone(view.binding.historyContainer)
            // Only the bottom link of the title is removed; all other constraints cloned from the
            // container stay in place.
            clear(view.binding.historyTitle.id, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(view.binding.historyContainer)
    }
}
