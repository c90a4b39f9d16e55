/*
 * Moves the day list to Animating and tells the container's visibility listener as the slide-down
 * starts. It marks the list Showing when the slide ends, and only then can the list be closed
 * again.
 */
package com.dallenia.safepath.family.core.activity.history

import android.view.animation.Animation
import app.dayselector.VisibilityState

class ShowAnimationListener(val container: DaySelectorViewContainer) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) { }

    override fun onAnimationEnd(animation: Animation) {
        container.binding.daySelectorRecyclerView.state = VisibilityState.Showing
    }

    override fun onAnimationStart(animation: Animation) {
        container.binding.daySelectorRecyclerView.state = VisibilityState.Animating
        // Called at the start rather than the end, so the screen hears of the opening while the
        // list is still sliding in.
        container.visibilityListener?.onShowing()
    }

}
