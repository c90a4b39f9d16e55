/*
 * Shows a help screen for scheduled alerts. It injects the base dependencies and analytics before
 * the base onCreate runs, then inflates a layout checked for two descriptions, a scroll view, two
 * titles and a toolbar. Both titles are marked as accessibility headings, a page-view event is
 * logged on each resume, and the toolbar gets a title and an up button once the content view is
 * set.
 */
package com.dallenia.safepath.family.core.activity.minovik.zensalor

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.ActivityComponentImpl
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.common2.ToolbarHelper
import presentation.BaseActivity
import app.ui.binding2.ZensaLorHelpBinding
import androidx.core.view.ViewCompat

class ZensaLorHelpActivity : BaseActivity() {

    // Inflates the layout and fails with the name of the first required view that is missing.
    private val binding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_scheduled_alerts_help, null, false)
        // Lookups run in the order description 1, description 2, scroll view, title 1, title 2 and
        // toolbar, and id always names the view being checked.
        var id = ViewIds.description_1_text_view
        if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = ViewIds.description_2_text_view
            if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = ViewIds.scrollview
                if (androidx.viewbinding.ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                    id = ViewIds.title_1_text_view
                    val title1TextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id)
                    if (title1TextView != null) {
                        id = ViewIds.title_2_text_view
                        val title2TextView = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, id)
                        if (title2TextView != null) {
                            id = ViewIds.toolbar
                            val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id)
                            if (toolbar != null) {
                                StatusToolbarBinding.bind(toolbar)
                                // Only the root and the two titles are kept in the binding; the
                                // other views are checked only for presence.
                                return@lazy ZensaLorHelpBinding(view as ConstraintLayout, title1TextView, title2TextView)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    lateinit var analytics: UploadListenerHub

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        baseDependency = component.appComponent.baseDependency()
        analyticsEventLogger = component.appComponent.analytics()
        analytics = component.appComponent.analytics()

        // The injected fields are assigned above this call, so they are set before the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Marking the titles as headings lets screen-reader users jump between the two sections.
        ViewCompat.setAccessibilityHeading(binding.title1TextView, true)
        ViewCompat.setAccessibilityHeading(binding.title2TextView, true)
    }

    override fun onResume() {
        super.onResume()
        // The event fires on every resume, so returning to this screen logs it again.
        analytics.logEvent("ScheduledMinoVikHelpPgView", null)
    }

    override fun afterContentViewSet() {
        val helper = ToolbarHelper(this).apply {
            setTitleRes(StringIds.scheduled_alerts_help_toolbar)
            homeAsUpEnabled = true
        }
        helper.applyToolbar()
    }
}
