package com.dallenia.safepath.family.core.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.resources4.ViewIds

/**
 * Sets up a screen's toolbar (the view with id toolbar, or the one given): title, back arrow,
 * menu and its click listener, and an optional toolbar style (its background and title text
 * appearance). Set the fields, then call build() (apply() from Java).
 */
class ToolbarBuilder(private val activity: Activity, toolbar: Toolbar?) {

    private val toolbar: Toolbar? = toolbar ?: activity.findViewById(ViewIds.toolbar)

    /** Title string resource; 0 keeps the current title. */
    var title: Int = 0

    /** Toolbar style resource; 0 keeps the layout's look. */
    @JvmField
    var styleRes: Int = 0

    /** Menu resource inflated into the toolbar; 0 for no menu. */
    @JvmField
    var menuRes: Int = 0

    /** Shows the back arrow, which finishes the screen. */
    @JvmField
    var showBackArrow: Boolean = false

    @JvmField
    var menuItemClickListener: Toolbar.OnMenuItemClickListener? = null

    /** The same settings under the names the Kotlin screens use. */
    var style: Int
        get() = styleRes
        set(value) { styleRes = value }

    var menuId: Int
        get() = menuRes
        set(value) { menuRes = value }

    var showBackButton: Boolean
        get() = showBackArrow
        set(value) { showBackArrow = value }

    var homeAsUpEnabled: Boolean
        get() = showBackArrow
        set(value) { showBackArrow = value }

    var onMenuItemClickListener: Toolbar.OnMenuItemClickListener?
        get() = menuItemClickListener
        set(value) { menuItemClickListener = value }

    fun title(titleRes: Int): ToolbarBuilder {
        title = titleRes
        return this
    }

    fun build() {
        val toolbar = toolbar ?: return
        if (styleRes != 0) {
            val attrs = activity.obtainStyledAttributes(
                styleRes,
                intArrayOf(android.R.attr.background, androidx.appcompat.R.attr.titleTextAppearance)
            )
            attrs.getDrawable(0)?.let { toolbar.background = it }
            val titleAppearance = attrs.getResourceId(1, 0)
            if (titleAppearance != 0) {
                toolbar.setTitleTextAppearance(activity, titleAppearance)
            }
            attrs.recycle()
        }
        if (title != 0) {
            toolbar.setTitle(title)
        }
        (activity as? AppCompatActivity)?.let { screen ->
            screen.setSupportActionBar(toolbar)
            screen.supportActionBar?.setDisplayHomeAsUpEnabled(showBackArrow)
        }
        if (showBackArrow) {
            toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        }
        toolbar.menu.clear()
        if (menuRes != 0) {
            toolbar.inflateMenu(menuRes)
        }
        toolbar.setOnMenuItemClickListener(menuItemClickListener)
        // The action bar set above rebuilds the toolbar's menu from the screen's options menu: the
        // screen builds it from menuRes and hands each item to the listener.
        (activity as? presentation.BaseActivity)?.let { screen ->
            screen.toolbarMenuRes = menuRes
            screen.onMenuItemClickListener = menuItemClickListener
        }
    }

    fun apply() = build()

    companion object {
        @JvmStatic
        fun from(activity: Activity): ToolbarBuilder = ToolbarBuilder(activity, null)
    }
}
