/*
 * Confirms that the home base connected through the router and records the success. onCreate takes
 * the rating and analytics loggers from the activity component before calling super. It then
 * inflates the layout, logs the success event to both loggers and wires the continue button. Each
 * resume logs a page view, and back closes the task's affinity stack instead of returning to
 * setup.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.apptentive.ApptentiveEventLogger
import app.ui.clicks.ClickDispatcher as ActivityClickListener
import app.di.ActivityComponentImpl
import analytics.AnalyticsEvent2
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.analytics.user.UploadListenerHub
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HomeBaseConnectSuccessActivity : BaseResumeActivity() {

    lateinit var apptentiveRatingEngine: ApptentiveEventLogger
    lateinit var analytics: UploadListenerHub

    override fun afterContentViewSet() = Unit

    /**
     * Dependencies are assigned before super.onCreate, so they exist when the base class's
     * onCreate runs. analytics and analyticsEventLogger come from the same app component call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponentImpl = activityComponent as ActivityComponentImpl
        notificationHelper = activityComponentImpl.appComponent.notificationHelper()
        analyticsEventLogger = activityComponentImpl.appComponent.analyticsEventLogger()
        apptentiveRatingEngine = activityComponentImpl.appComponent.apptentiveRatingEngineProvider.get()

        val appComponent = activityComponentImpl.appComponent
        analytics = appComponent.analyticsEventLogger()

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutIds.activity_home_base_connect_success, null, false)
        ViewBindings.findChildViewById(view, ViewIds.connect_home_base_success_description) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.connect_home_base_success_description))
        ViewBindings.findChildViewById(view, ViewIds.connect_home_base_success_image) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.connect_home_base_success_image))
        val viewContinueButton = ViewBindings.findChildViewById(view, ViewIds.continue_button) as Button? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.continue_button))

        setContentView(view as ConstraintLayout)

        // Both success events fire on every onCreate, so each time the activity is created they
        // are logged again.
        apptentiveRatingEngine.logEvent("HomeBaseConnectedSuccess")

        viewContinueButton.setOnClickListener(ActivityClickListener(this, 7))
        analytics.notifySuccess("HomeBaseConnectedSuccess", AnalyticsEvent2(13).apply {
            put("ConnectionType", "Router")
        })
    }

    /**
     * Unlike the success events, the page view is sent on every resume, including returns from
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("HomeBaseConnectedRouterSuccessPgView", null)
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity, so back does
     * not return to the earlier setup screens.
     */
    override fun onBackPressed() {
        finishAffinity()
    }
}
