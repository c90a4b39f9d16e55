package app.ui.animation

import android.animation.Animator

/**
 * Animator listener which removes all registered animator listeners when the animation ends.
 */
class AnimatorCleanupListener(val target: CircleStrokeHolder) : Animator.AnimatorListener {
  override fun onAnimationStart(animator: Animator) = Unit

  /**
   * Removes all listeners, this one included, so a reused animator fires none of them again.
   * Android also calls onAnimationEnd after a cancel, so cleanup runs then too.
   */
  override fun onAnimationEnd(animator: Animator) = target.let {
    animator.removeAllListeners()
  }

  override fun onAnimationCancel(animator: Animator) = Unit

  override fun onAnimationRepeat(animator: Animator) = Unit
}
