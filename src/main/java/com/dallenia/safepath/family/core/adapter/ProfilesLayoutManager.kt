package com.dallenia.safepath.family.core.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays out the profile rows inside a safe zone cell one under the other. The list sits inside the
 * outer scrolling list, so it never scrolls on its own.
 */
class ProfilesLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    /** Profile rows shown while the cell is collapsed (the list is then held at one row's height). */
    val collapsedItemCount: Int = 1

    override fun canScrollVertically(): Boolean = false
}
