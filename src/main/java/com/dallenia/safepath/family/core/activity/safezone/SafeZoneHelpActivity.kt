/*
 * Shows a static safe-zone help screen. onCreate first fills the dependencies from the activity
 * component and then calls super. setContentView then touches the lazy binding for the first time,
 * which inflates the layout and checks that every required view exists. After that, the toolbar
 * gets its title and up arrow, the three section headers are marked as accessibility headings, and
 * each resume logs a page view.
 */
package com.dallenia.safepath.family.core.activity.safezone

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.SafeZoneHelpBinding
import app.di.ActivityComponentImpl
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding
import app.common2.ToolbarHelper
import app.analytics.user.UploadListenerHub
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings

class SafeZoneHelpActivity : BaseActivity() {
    /**
     * Assigned in onCreate before super; onResume reads it, so the lateinit access would throw if
     * it were not set first.
     */
    lateinit var analytics: UploadListenerHub

    /**
     * Checks each required child in a fixed order, keeping the current ID in id so a failure can
     * name it. Only the three headers are kept in the binding; the descriptions and the scroll
     * view are only checked for presence.
     */
    private val binding: SafeZoneHelpBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_safe_zone_help, null, false)
        var id = ViewIds.description_1
        if ((ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?) != null) {
            id = ViewIds.description_2
            if ((ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?) != null) {
                id = ViewIds.description_3
                if ((ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?) != null) {
                    id = ViewIds.header_1
                    val header1 = ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?
                    if (header1 != null) {
                        id = ViewIds.header_2
                        val header2 = ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?
                        if (header2 != null) {
                            id = ViewIds.header_3
                            val header3 = ViewBindings.findChildViewById<android.view.View>(view, id) as TextView?
                            if (header3 != null) {
                                id = ViewIds.safezone_help_scrollview
                                if ((ViewBindings.findChildViewById<android.view.View>(view, id) as ScrollView?) != null) {
                                    id = ViewIds.toolbar
                                    val toolbar: View? = ViewBindings.findChildViewById<android.view.View>(view, id)
                                    if (toolbar != null) {
                                        // The returned toolbar binding is not stored.
                                        StatusToolbarBinding.bind(toolbar)
                                        return@lazy SafeZoneHelpBinding(
                                            view as ConstraintLayout,
                                            header1,
                                            header2,
                                            header3
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. id still holds that lookup's ID, so a
        // missing header_2 reports header_2's resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * applyToolbar runs last, so the title and up flag are already set when it is applied.
     */
    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(StringIds.safezone_help_toolbar)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val activitySetupComponent = activityComponent
        (activitySetupComponent as ActivityComponentImpl).run {
            notificationHelper = appComponent.notificationHelper()
            analyticsEventLogger = appComponent.provideAnalytics()
            // analyticsEventLogger and analytics come from separate provideAnalytics calls;
            // whether they are the same instance depends on the component.
            analytics = appComponent.provideAnalytics()
        }
        super.onCreate(savedInstanceState)
        // This is the first access of binding, so inflation and the missing-view exception happen
        // here.
        setContentView(binding.root)
        with(binding) {
            // Marking the headers as headings lets screen readers move between the three sections.
            ViewCompat.setAccessibilityHeading(header1, true)
            ViewCompat.setAccessibilityHeading(header2, true)
            ViewCompat.setAccessibilityHeading(header3, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen counts as a new page view.
        analytics.notifyEvent("SafezoneHelpPgView", null)
    }
}
