/*
 * Swiping a custom filter row reveals one delete action, built in setupButtons as activeButton.
 * Tapping it looks up the site at the swiped position and hands that site to the activity to
 * remove.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol

import android.content.Context
import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.ui.SwipeActionCallback
import com.dallenia.safepath.family.core.view.RecyclerViewSwipeHelper

/**
 * Swiping a custom filter row shows one delete button; tapping it removes that site from the
 * profile.
 */
class SwipeToDeleteCallback(
    context: Context,
    private val activity: ParentalControlCustomFilterActivity
) : RecyclerViewSwipeHelper(context) {

    override fun setButtonsVisible(visible: Boolean) {
    }

    override fun setupButtons() {
        activeButton = ActionButton(
            context,
            DrawableRes.ic_swipe_delete,
            ColorIds.swipe_delete_background,
            object : SwipeActionCallback.ActionListener {
                override fun onClick(pos: Int) {
                    // The site is looked up by adapter position when the button is tapped, and
                    // wrapped in a one-element list because removeSites takes a batch.
                    activity.removeSites(listOf(activity.parentalControlCustomFilterAdapter.getSiteAt(pos)))
                }
            }
        )
    }
}
