/*
 * Makes a linear RecyclerView list lay out a fixed extra pixel margin beyond the viewport, so rows
 * bind before they scroll in.
 */
package com.dallenia.safepath.family.core.fragment.tab.dashboard

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCacheLayoutManager(context: Context, private val extraLayoutSpace: Int) : LinearLayoutManager(context) {

    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        return extraLayoutSpace
    }
}
