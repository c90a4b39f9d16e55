package com.avast.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.header.ActivityHeaderBinding
import view.animation.Ids
import uiresources.Layouts
import app.util.DispatchRunnable
import androidx.viewbinding.ViewBindings

class AnimationRatingBooster : LinearLayout {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Passes 0 as both the default style attribute and the style resource, so no default style
     * applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, INITIAL_VALUE, INITIAL_VALUE) {
        // make animation
        var delay = 0
        for (repeat in 1..5) {
            // attachToRoot is false so inflate returns the star's own root, which the FrameLayout
            // cast below needs. addView then attaches it.
            val layoutInflater = LayoutInflater.from(context).inflate(Layouts.ui_view_rate_us_star, this, false)
            this.addView(layoutInflater)
            // A star image missing from the layout throws here, naming the resource.
            val emptyStar = ViewBindings.findChildViewById(layoutInflater, Ids.img_rate_us_star_empty) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutInflater.resources.getResourceName(Ids.img_rate_us_star_empty)
                )
            val fullStar = ViewBindings.findChildViewById(layoutInflater, Ids.img_rate_us_star_full) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutInflater.resources.getResourceName(Ids.img_rate_us_star_full)
                )
            val container = layoutInflater as FrameLayout
            val uiViewRateUsStarBinding = ActivityHeaderBinding(container, emptyStar, fullStar, 0)
            fullStar.alpha = 0F
            // Each star starts 380 ms after the previous one, at 0, 380, 760, 1140 and 1520 ms.
            container.postDelayed(DispatchRunnable(this, uiViewRateUsStarBinding, 7), delay.toLong())
            delay += 380
        }
    }
}
