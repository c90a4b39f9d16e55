/*
 * Shows the home base pairing success screen. onCreate injects the service and analytics objects
 * from the activity component, then requires six child views in a fixed order and throws with the
 * name of the first missing one. With all present it sets the inflated root as content, reads
 * whether the user came through Wi-Fi, attaches a listener to the continue button and marks the
 * title as a heading. The fromWifi flag set here gates both the one-time success event in onCreate
 * and the page view logged on each onResume.
 */
package com.dallenia.safepath.family.core.activity.homebase

import androidx.core.view.ViewCompat
import analytics.AnalyticsEvent2 as EventProperties
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallenia.safepath.family.core.R
import app.di.ActivityComponentImpl
import app.binding.StatusToolbarBinding
import app.homebase.ClickDispatcher
import app.analytics.user.UploadListenerHub
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HomeBasePairWifiSuccessActivity : BaseResumeActivity() {

    /**
     * Stays false until it is read from EXTRA_WIFI in onCreate; a missing extra also gives false,
     * which turns off all analytics on this screen.
     */
    var fromWifi = false

    /**
     * Set before super.onCreate, so it exists before any tracking call below.
     */
    lateinit var analytics: UploadListenerHub

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Left empty, so this screen applies no ToolbarHelper configuration.
     */
    override fun afterContentViewSet() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the activity component before the base class is created
        val component = activityComponent() as ActivityComponentImpl
        baseService = component.appComponent.baseService()
        baseAnalytics = component.appComponent.analytics()
        this.analytics = component.appComponent.analytics()
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_home_base_pair_wifi_success, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.continue_button
        val continueButton = ViewBindings.findChildViewById(view, missingId) as Button?
        if (continueButton != null) {
            missingId = R.id.delay_disclaimer_text_view
            // delay_disclaimer_text_view, description_text_view and main_image are only checked
            // for presence and are never kept.
            if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                missingId = R.id.description_text_view
                if (ViewBindings.findChildViewById(view, missingId) as TextView? != null) {
                    missingId = R.id.main_image
                    if (ViewBindings.findChildViewById(view, missingId) as ImageView? != null) {
                        missingId = R.id.title_text_view
                        val titleTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (titleTextView != null) {
                            missingId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, missingId)
                            if (toolbarView != null) {
                                StatusToolbarBinding.bindToolbarView(toolbarView)
                                // The inflated root is used directly as content; the cast throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                setContentView(view as ConstraintLayout)
                                // Must be read before the branch below and before onResume,
                                // because both test it.
                                fromWifi = intent.getBooleanExtra("EXTRA_WIFI", false)
                                continueButton.setOnClickListener(ClickDispatcher(this, 4))
                                ViewCompat.setAccessibilityHeading(titleTextView, true)
                                if (fromWifi) {
                                    // Builds the event properties with a single ConnectionType
                                    // entry; this runs once per onCreate, so recreating the
                                    // activity sends the event again.
                                    val properties = EventProperties(13)
                                    properties.put("ConnectionType", "Wifi")
                                    analytics.trackEvent("HomeBaseConnectedSuccess", properties)
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // For example, if continue_button exists but delay_disclaimer_text_view does not,
        // missingId was last set to the disclaimer id and the exception names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Unlike the event in onCreate, this page view repeats on every resume while fromWifi is
        // true.
        if (fromWifi) {
            analytics.trackPageView("HomeBaseConnectedWifiSuccessPgView", null)
        }
    }
}
