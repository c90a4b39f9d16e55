/*
 * When the animation starts, makes the bottom menu VISIBLE but fully transparent and calls onShown
 * on each listener. When the animation ends, sends a focus accessibility event from the first
 * child, if there is one.
 */
package com.dallenia.safepath.family.core.component.bottommenu

import android.animation.Animator
import android.view.View
import android.view.accessibility.AccessibilityEvent

class ShowAnimatorListener(private val bottomMenuView: BottomMenuView) : Animator.AnimatorListener {
   override fun onAnimationRepeat(animation: Animator) {}
   override fun onAnimationEnd(animation: Animator) {
      with(bottomMenuView) {
         getChildAt(0)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
      }
   }

   override fun onAnimationCancel(animation: Animator) {}
   override fun onAnimationStart(animation: Animator) {
      with(bottomMenuView) {
         alpha = 0F
         visibility = View.VISIBLE
         listeners.forEach {
            it.onShown()
         }
      }
   }
}
