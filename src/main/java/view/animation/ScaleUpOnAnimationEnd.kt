/*
 * When an animation ends, starts a 190 ms accelerate-decelerate animation that returns the image
 * view to scale 1 on both axes, undoing any earlier scaling.
 */
package view.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

class ScaleUpOnAnimationEnd(
    private val view: ImageView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.animate()
            .setDuration(190)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .scaleX(1f)
            .scaleY(1f)
    }
}
