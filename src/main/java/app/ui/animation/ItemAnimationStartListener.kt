/*
 * When the animation starts, calls startAnimation on each entry in the owner's listeners list, not
 * its items. End, cancel and repeat are ignored.
 */
package app.ui.animation

import android.animation.Animator

class ItemAnimationStartListener(val owner: RecyclerAnimator) : Animator.AnimatorListener {
  override fun onAnimationStart(animator: Animator) =
      owner.listeners.forEach({ it.startAnimation() })

  override fun onAnimationEnd(animator: Animator) = Unit

  override fun onAnimationCancel(animator: Animator) = Unit

  override fun onAnimationRepeat(animator: Animator) = Unit
}
