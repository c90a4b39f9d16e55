/*
 * Scales views in from nothing when they appear and out to nothing when they leave, scaling both
 * axes together.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import transition.AppearanceTransition
import transition.TransitionState

class ScaleTransition : AppearanceTransition() {

    override fun createEnterAnimator(view: View, values: TransitionState): Animator {
        return createScaleAnimator(view, 0.0f, 1.0f)
    }

    override fun createExitAnimator(view: View, values: TransitionState): Animator {
        return createScaleAnimator(view, 1.0f, 0.0f)
    }

    private fun createScaleAnimator(view: View, start: Float, end: Float): Animator {
        // The start scale is set before the animator is built, so the view already has that scale
        // before the first animation frame runs.
        view.scaleX = start
        view.scaleY = start

        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, start, end),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, start, end)
        )
    }
}
