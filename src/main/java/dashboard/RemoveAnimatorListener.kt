/*
 * Counterpart of AddAnimatorListener: an animator that ends leaves the holder's running list, and
 * the last one to leave clears the transient state.
 */
package dashboard

import android.animation.Animator

class RemoveAnimatorListener(val viewHolder: AnimatedViewHolder) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        viewHolder.removeRunningAnimator(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
