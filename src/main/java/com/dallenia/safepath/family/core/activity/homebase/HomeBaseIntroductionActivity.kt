/*
 * Shows the Home Base introduction. The lazily built binding checks the layout's views and keeps
 * the root, call link, continue button and title. onCreate fills the injected fields before
 * super.onCreate and sets the content. It routes the continue click, with a bundle marking the
 * Home Base flow, to a ClickDispatcher of kind 8, and the call link to a ClickDispatcher of kind
 * 11. Each onResume logs an analytics event.
 */
package com.dallenia.safepath.family.core.activity.homebase

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.user.UploadListenerHub
import app.common2.ToolbarHelper
import app.binding.StatusToolbarBinding
import app.ui.clicks.ClickDispatcher
import com.dallenia.safepath.family.core.data.service.AppSettings
import databinding.HomeBaseIntroductionBinding
import app.di.ActivityComponentImpl
import app.click.ClickDispatcher as BundleClickDispatcher
import app.resources4.LayoutIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat

class HomeBaseIntroductionActivity : BaseResumeActivity() {

    /**
     * Built on first read, which is setContentView(binding.root) in onCreate. A missing view
     * throws a NullPointerException naming its resource; the description and image views are
     * checked but not kept.
     */
    val binding: HomeBaseIntroductionBinding by lazy {
        val layoutInflater = layoutInflater.inflate(LayoutIds.activity_home_base_introduction, null, false)
        val callLinkTextView = ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.call_link_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.call_link_text_view)}")
        val continueButton = ViewBindings.findChildViewById<Button>(layoutInflater, ViewIds.continue_button)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.continue_button)}")
        ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.description_text_view) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.description_text_view)}")
        ViewBindings.findChildViewById<ImageView>(layoutInflater, ViewIds.main_image) ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.main_image)}")
        val titleTextView = ViewBindings.findChildViewById<TextView>(layoutInflater, ViewIds.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.title_text_view)}")
        val toolbar = ViewBindings.findChildViewById<View>(layoutInflater, ViewIds.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${layoutInflater.resources.getResourceName(ViewIds.toolbar)}")
        StatusToolbarBinding.bindToolbarView(toolbar)
        // Arguments follow the binding's constructor order: root, call link, continue button,
        // title. The cast throws unless the root is a ConstraintLayout.
        HomeBaseIntroductionBinding(layoutInflater as ConstraintLayout, callLinkTextView, continueButton, titleTextView)
    }
    lateinit var appSettings: AppSettings
    lateinit var analytics: UploadListenerHub

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.analyticsEventLogger()
        // The provider's value is cast to AppSettings, so a different type throws here.
        appSettings = component.appComponent.appSettingsProvider.get() as AppSettings
        analytics = component.appComponent.analyticsEventLogger()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // IS_HOME_BASE_FLOW true is the only extra. This one bundle is built here and handed to
        // the dispatcher, which holds it for every continue click.
        val extras = Bundle().apply {
            putBoolean("IS_HOME_BASE_FLOW", true)
        }
        binding.continueButton.setOnClickListener(BundleClickDispatcher(this, extras, 8))
        binding.callLinkTextView.setOnClickListener(ClickDispatcher(this, 11))
        ViewCompat.setAccessibilityHeading(binding.titleTextView, true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from a later one logs the event
        // again. The name keeps its quote marks as written, and no properties are passed.
        analytics.notifyEvent("'ProfileExplanationHome'", null)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
