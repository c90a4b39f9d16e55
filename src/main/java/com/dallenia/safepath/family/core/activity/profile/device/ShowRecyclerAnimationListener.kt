/*
 * Makes the activity's all-devices list visible as soon as an animation starts, so the list is on
 * screen while it animates in; end and repeat do nothing.
 */
package com.dallenia.safepath.family.core.activity.profile.device

import android.view.View
import android.view.animation.Animation

class ShowRecyclerAnimationListener(private val activity: ProfileDevicesActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        activity.binding.allDevicesRecyclerView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) { /*no op*/
    }

    override fun onAnimationRepeat(animation: Animation?) { /*no op*/
    }
}
