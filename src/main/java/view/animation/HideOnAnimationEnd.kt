/*
 * Animator listener that sets the given image view to GONE once its animation ends, removing it
 * from layout.
 */
package view.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class HideOnAnimationEnd(
    private val view: ImageView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
