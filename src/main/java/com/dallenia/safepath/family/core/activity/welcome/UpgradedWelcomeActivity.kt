/*
 * Shows a welcome screen after an app upgrade. onCreate fills the injected fields before
 * super.onCreate. It then uses the lazily built binding to set the content view, fill the title
 * and description with the app name, wire the primary and secondary buttons and a window-insets
 * listener, and finally calls hideAdditionalInfo on the upgrade service. The binding is built on
 * first access by inflating the layout and checking six views in order, throwing a
 * NullPointerException that names the first one missing. onResume logs a page view.
 */
package com.dallenia.safepath.family.core.activity.welcome

import android.os.Bundle
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.UpgradedWelcomeBinding
import app.ui.click.ClickHandler
import com.avast.android.ui.view.AnchoredButton
import com.google.android.material.textview.MaterialTextView
import app.di.ActivityComponentImpl
import activity.main.WindowInsetsPadder
import presentation.BaseResumeActivity
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import parentalcontrol.timelimit.ClickRouter
import app.ring.sync.RingSyncApi
import app.analytics.user.UploadListenerHub
import androidx.viewbinding.ViewBindings

class UpgradedWelcomeActivity : BaseResumeActivity() {

    companion object {
        const val ZERO_CODE = 0
    }

    lateinit var analytics: UploadListenerHub
    lateinit var upgradeService: RingSyncApi

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent() as ActivityComponentImpl
        baseService = component.appComponent.baseService()
        baseAnalytics = component.appComponent.analytics()
        analytics = component.appComponent.analytics()
        // Injected fields are set before super.onCreate so the base activity already has them.
        this.upgradeService = component.appComponent.upgradeService()
        super.onCreate(savedInstanceState)
        // The first access of bindingLazy inflates and checks the layout here; inside with the
        // binding is the receiver, so this@UpgradedWelcomeActivity is needed to hand the activity
        // to the click listeners.
        with(bindingLazy) {
            setContentView(root)
            // The app name is passed as the format argument to both the title and the description
            // string.
            titleView.text = getString(StringIds.upgraded_welcome_title, getString(StringIds.app_name))
            descriptionView.text = getString(StringIds.upgraded_welcome_description, getString(StringIds.app_name))
            button.setPrimaryButtonOnClickListener(ClickRouter(this@UpgradedWelcomeActivity, 24))
            button.setSecondaryTextButtonOnClickListener(ClickHandler(this@UpgradedWelcomeActivity, 10))
            root.setOnApplyWindowInsetsListener(WindowInsetsPadder.padding)
        }
        // Runs on every onCreate, including when the activity is recreated.
        upgradeService.hideAdditionalInfo()
    }

    /**
     * Kotlin's default lazy is synchronized and caches the result; if the block throws, nothing is
     * cached and the next access runs it again.
     */
    private val bindingLazy: UpgradedWelcomeBinding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_upgraded_welcome, null, false)
        // Holds the id of the view being looked up, reported if it is missing.
        var missingId = ViewIds.logo
        // The logo, scroll view and upgraded image are only checked for presence; they are not
        // kept in the binding, but their absence still fails.
        if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
            missingId = ViewIds.scroll_view
            if ((ViewBindings.findChildViewById(view, missingId) as ScrollView?) != null) {
                missingId = ViewIds.upgraded_description
                val descriptionView = ViewBindings.findChildViewById(view, missingId) as MaterialTextView?
                if (descriptionView != null) {
                    missingId = ViewIds.upgraded_image
                    if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                        missingId = ViewIds.upgraded_title
                        val titleView = ViewBindings.findChildViewById(view, missingId) as MaterialTextView?
                        if (titleView != null) {
                            missingId = ViewIds.upgraded_welcome_buttons
                            val button = ViewBindings.findChildViewById(view, missingId) as AnchoredButton?
                            if (button != null) {
                                // return@lazy leaves the block with the binding; any failed lookup
                                // falls through to the throw below.
                                return@lazy UpgradedWelcomeBinding(view as ConstraintLayout, descriptionView, titleView, button)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("AppUpdateSuccessWelcomePgView", null)
    }

    override fun afterContentViewSet() { }
}
