/*
 * Finishes hiding the bottom menu when the animation it is attached to ends. The view is made
 * fully transparent and GONE, then each registered BottomMenuListener gets onHidden.
 */
package com.dallenia.safepath.family.core.component.bottommenu

import android.animation.Animator
import android.view.View

class HideAnimatorListener(private val bottomMenuView: BottomMenuView) : Animator.AnimatorListener {
   override fun onAnimationRepeat(animation: Animator) {}
   override fun onAnimationEnd(animation: Animator) {
      with(bottomMenuView) {
         alpha = 0F
         visibility = View.GONE
         listeners.forEach {
            it.onHidden()
         }
      }
   }

   override fun onAnimationCancel(animation: Animator) {}
   override fun onAnimationStart(animation: Animator) {}
}
