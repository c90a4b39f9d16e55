/*
 * When the animation ends, calls finishAnimation on every bound view holder the owner finds
 * implementing AnimatedItem. Cancel and repeat do nothing.
 */
package app.ui.animation

import android.animation.Animator

class ItemAnimationEndListener(val owner: RecyclerAnimator) : Animator.AnimatorListener {
  override fun onAnimationStart(animator: Animator) = Unit

  override fun onAnimationEnd(animator: Animator) = owner.items.forEach({ it.finishAnimation() })

  override fun onAnimationCancel(animator: Animator) = Unit

  override fun onAnimationRepeat(animator: Animator) = Unit
}
