/*
 * Smooth-scrolls a list so the target item ends aligned with the list's top edge.
 */
package com.dallenia.safepath.family.core.activity.faq

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
