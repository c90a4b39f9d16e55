/*
 * Shows help text for the device details screen, with one text for feature phones and another for
 * all other device types. onCreate injects the settings service, inflates the binding, then reads
 * the optional device type from the intent to pick the text. The general branch fills in the
 * dashboard base URL from that service.
 */
package com.dallenia.safepath.family.core.activity.detail

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatusToolbarBinding
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.service.AppSettings
import app.common2.ToolbarHelper
import databinding.DeviceDetailsHelpBinding
import app.di.ActivityComponentImpl
import extensions.setHtmlText
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import presentation.BaseActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

open class DeviceDetailsHelpActivity : BaseActivity() {
    /**
     * Stays null when the intent has no EXTRA_DEVICE_TYPE, which falls through to the general help
     * text.
     */
    var deviceType: DeviceType? = null
    lateinit var clientConfigurationService: AppSettings

    // Inflates the layout and binds its views, failing on the first required view that is missing.
    val binding: DeviceDetailsHelpBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_device_details_help, null, false)
        // The scroll view is only checked. The toolbar is found and bound through
        // StatusToolbarBinding, but only the description and title go into the binding.
        var missingId = ViewIds.about_scrollview
        if (ViewBindings.findChildViewById<ScrollView>(view, missingId) != null) {
            missingId = ViewIds.device_details_help_text_view_description
            val description = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (description != null) {
                missingId = ViewIds.device_details_help_text_view_title
                val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (title != null) {
                    missingId = ViewIds.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
                    if (toolbar != null) {
                        StatusToolbarBinding.bindToolbarView(toolbar)
                        return@lazy DeviceDetailsHelpBinding(view as ConstraintLayout, description, title)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            setTitleRes(StringIds.device_details_help_toolbar_title)
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies from the activity component.
        (getActivityComponent() as ActivityComponentImpl).apply {
            notificationHelper = appComponent.notificationHelper()
            analyticsEventLogger = appComponent.analyticsEventLogger()
            // Cast to AppSettings because the description below reads
            // parentalControlConfiguration2 from it.
            clientConfigurationService = appComponent.clientConfigurationServiceProvider.get() as AppSettings
        }

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (intent.hasExtra("EXTRA_DEVICE_TYPE")) {
            deviceType = intent.getSerializableExtra("EXTRA_DEVICE_TYPE") as DeviceType?
        }
        // Lets screen readers focus the title as one unit.
        ViewCompat.setScreenReaderFocusable(binding.title, true)

        // Feature phones get both a new title and a plain description. Other types, including a
        // null type, keep the layout's title and get an HTML description with the dashboard base
        // URL filled in through setHtmlText.
        if (deviceType == DeviceType.FeaturePhone) {
            binding.title.text = getString(StringIds.device_details_help_title_feature_phone)
            binding.description.text = getString(StringIds.device_details_help_description_feature_phone)
        } else {
            binding.description.setHtmlText(getString(StringIds.device_details_help_description, clientConfigurationService.parentalControlConfiguration2.dashboardBaseUrl))
        }
    }
}
