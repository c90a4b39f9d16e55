/*
 * Moves the day list to Animating when its slide-up starts. When the slide ends, it makes the list
 * GONE, sets it to Hidden and tells the container's visibility listener.
 */
package com.dallenia.safepath.family.core.activity.history

import android.view.View
import android.view.animation.Animation
import app.dayselector.VisibilityState

class HideAnimationListener(val container: DaySelectorViewContainer) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    /**
     * The list is made GONE only after the slide, so it stays visible while it moves out.
     */
    override fun onAnimationEnd(animation: Animation) {
        container.binding.daySelectorRecyclerView.visibility = View.GONE
        container.binding.daySelectorRecyclerView.state = VisibilityState.Hidden
        container.visibilityListener?.onHidden()
    }

    override fun onAnimationStart(animation: Animation) {
        container.binding.daySelectorRecyclerView.state = VisibilityState.Animating
    }

}
