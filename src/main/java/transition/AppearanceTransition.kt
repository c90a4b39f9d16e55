package transition

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

/** The values a transition captured for a view (androidx TransitionValues). */
typealias TransitionState = TransitionValues

/**
 * A visibility transition whose subclasses only say how a view animates in and out: the
 * appearing view gets [createEnterAnimator] with its end values, the disappearing one
 * [createExitAnimator] with its start values.
 */
abstract class AppearanceTransition : Visibility() {

    abstract fun createEnterAnimator(view: View, values: TransitionState): Animator

    abstract fun createExitAnimator(view: View, values: TransitionState): Animator

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? = endValues?.let { createEnterAnimator(view, it) }

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? = startValues?.let { createExitAnimator(view, it) }
}
