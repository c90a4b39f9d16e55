package com.dallenia.safepath.family.core.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.SwipeActionCallback

/**
 * A swipe-to-reveal callback for a RecyclerView: rows swipe left to show the subclass's action
 * button; [enabled] turns swiping on and off.
 */
abstract class RecyclerViewSwipeHelper(context: Context) : SwipeActionCallback(context) {

    var enabled: Boolean
        get() = swipeEnabled
        set(value) {
            swipeEnabled = value
        }

    fun attach(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
