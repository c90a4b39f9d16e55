package com.dallenia.safepath.family.core.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays out the profile rows inside a safe zone cell one under the other. The list sits inside the
 * outer scrolling list, so it never scrolls on its own.
 */
class ProfilesLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean = false
}
