/*
 * Lays out five star views in a row and animates them one after another, each swapping an empty
 * star for a full one. Each star is inflated and its two images are looked up and checked. An
 * animation is then posted with a delay that grows by one animation length per star, so the stars
 * fill in sequence.
 */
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
import android.view.animation.AccelerateDecelerateInterpolator
import view.animation.HideOnAnimationEnd
import view.animation.ScaleUpOnAnimationEnd
import androidx.viewbinding.ViewBindings

class AnimationRatingBooster : LinearLayout {

    companion object {
        const val INITIAL_VALUE = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, INITIAL_VALUE, INITIAL_VALUE) {
        // make animation
        var delay = 0
        for (repeat in 1..5) {
            // Inflated without attaching so the star gets layout params for this LinearLayout,
            // then added explicitly.
            val layoutInflater = LayoutInflater.from(context).inflate(Layouts.ui_view_rate_us_star, this, false)
            this.addView(layoutInflater)
            // A missing star image fails construction with a NullPointerException naming the
            // absent resource ID.
            val emptyStar = ViewBindings.findChildViewById(layoutInflater, Ids.img_rate_us_star_empty) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutInflater.resources.getResourceName(Ids.img_rate_us_star_empty)
                )
            val fullStar = ViewBindings.findChildViewById(layoutInflater, Ids.img_rate_us_star_full) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutInflater.resources.getResourceName(Ids.img_rate_us_star_full)
                )
            // Assumes the star layout's root is a FrameLayout; otherwise the cast throws.
            val container = layoutInflater as FrameLayout
            val uiViewRateUsStarBinding = ActivityHeaderBinding(container, emptyStar, fullStar, 0)
            // The full star starts transparent, so only the empty star shows until its turn.
            fullStar.alpha = 0F
            container.postDelayed({
                val emptyStarView = uiViewRateUsStarBinding.imgRateUsStarEmpty as ImageView
                val fullStarView = uiViewRateUsStarBinding.imgRateUsStarFull as ImageView
                emptyStarView.animate().setDuration(380L).setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(HideOnAnimationEnd(emptyStarView)).scaleX(1.5F).scaleY(1.5F).alpha(0.0F)
                fullStarView.animate().setDuration(380L).setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(ScaleUpOnAnimationEnd(fullStarView)).scaleX(1.5F).scaleY(1.5F).alpha(1.0F)
            }, delay.toLong())
            // Delays run 0, 380, 760, 1140 and 1520 ms. Each animation lasts 380 ms, so a star
            // starts as the previous one ends and the row finishes at 1900 ms.
            delay += 380
        }
    }
}
