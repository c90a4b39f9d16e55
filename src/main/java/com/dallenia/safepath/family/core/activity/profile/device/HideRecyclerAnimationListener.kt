/*
 * Hides the activity's all-devices list once an animation finishes, setting it GONE so it stops
 * taking layout space; start and repeat callbacks do nothing.
 */
package com.dallenia.safepath.family.core.activity.profile.device

import android.view.View
import android.view.animation.Animation

class HideRecyclerAnimationListener(private val activity: ProfileDevicesActivity) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.allDevicesRecyclerView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) { /*no op*/
    }

    override fun onAnimationStart(animation: Animation?) { /*no op*/
    }
}
