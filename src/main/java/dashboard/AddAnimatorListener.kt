/*
 * Adds each starting animator to its holder's running list; the first one marks the item view
 * transient so RecyclerView keeps it during the animation.
 */
package dashboard

import android.animation.Animator

class AddAnimatorListener(val viewHolder: AnimatedViewHolder) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        viewHolder.runningAnimators.add(animation)
        if (viewHolder.runningAnimators.size == 1) viewHolder.itemView.setHasTransientState(true)
    }

    override fun onAnimationCancel(animation: Animator) {}
}
