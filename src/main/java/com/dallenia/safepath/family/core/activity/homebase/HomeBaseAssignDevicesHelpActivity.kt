/*
 * Shows a help screen about assigning devices. The layout is inflated lazily, and each required
 * child view is checked; the first missing one causes an exception that names its resource.
 * onCreate takes its dependencies from the activity component before calling super.onCreate. It
 * then marks four titles as accessibility headings, fills the third description with the dashboard
 * base URL, and sets the content view. afterContentViewSet sets the toolbar title and the up
 * arrow.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusToolbarBinding
import app.common2.ToolbarHelper
import app.di.ActivityComponentImpl
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.HomeBaseAssignDevicesHelpBinding
import app.utils.ActivityUtils
import com.dallenia.safepath.family.core.data.service.AppSettings
import presentation.BaseActivity

class HomeBaseAssignDevicesHelpActivity : BaseActivity() {

    /**
     * The checks run on first access, which is the first heading call in onCreate, before
     * setContentView. The same instance is then used as the content view.
     */
    private val binding: HomeBaseAssignDevicesHelpBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_home_base_assign_devices_help, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = ViewIds.android_10_title_text_view
        // Only the views passed to the binding constructor are kept; the others are only checked
        // to exist.
        val android10Title = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
        if (android10Title != null) {
            id = ViewIds.description_1_text_view
            if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) != null) {
                id = ViewIds.description_2_text_view
                if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) != null) {
                    id = ViewIds.description_3_text_view
                    val description3 = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                    if (description3 != null) {
                        id = ViewIds.description_4_text_view
                        if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) != null) {
                            id = ViewIds.devices_distinction_title_text_view
                            val devicesDistinctionTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                            if (devicesDistinctionTitle != null) {
                                id = ViewIds.kid_title_text_view
                                val kidTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                                if (kidTitle != null) {
                                    id = ViewIds.scrollview
                                    if (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id) != null) {
                                        id = ViewIds.toolbar
                                        val toolbar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
                                        if (toolbar != null) {
                                            // The toolbar is bound here, but the result is not
                                            // stored in the screen's binding.
                                            StatusToolbarBinding.bindToolbarView(toolbar)
                                            id = ViewIds.unsupported_devices_title_text_view
                                            val unsupportedDevicesTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                                            if (unsupportedDevicesTitle != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with any other root would throw ClassCastException
                                                // here.
                                                return@lazy HomeBaseAssignDevicesHelpBinding(view as ConstraintLayout, android10Title, description3,
                                                        devicesDistinctionTitle, kidTitle, unsupportedDevicesTitle)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id that was looked up, which is the first one that was missing.
        // getResourceName throws Resources.NotFoundException if the id is not a resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    lateinit var clientConfigurationService: AppSettings

    override fun afterContentViewSet() {
        val toolbarHandler = ToolbarHelper(this).apply {
            setTitleRes(StringIds.home_base_help_toolbar_title)
            homeAsUpEnabled = true
        }
        toolbarHandler.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // These fields are assigned before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        val component = getActivityComponent() as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analyticsEventLogger()
        clientConfigurationService = component.appComponent.appSettingsProvider.get()
        super.onCreate(savedInstanceState)

        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.android10Title, true)
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.devicesDistinctionTitle, true)
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.kidTitle, true)
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.unsupportedDevicesTitle, true)

        // The dashboard base URL from the app settings is passed as the format argument of the
        // third description string.
        ActivityUtils.setFormattedText(binding.description3, getString(StringIds.assign_devices_help_description_3, clientConfigurationService.parentalControlConfiguration.dashboardBaseUrl))

        // Because binding is lazy and was already created above, this sets the same views that
        // were just configured.
        setContentView(binding.root)
    }
}
