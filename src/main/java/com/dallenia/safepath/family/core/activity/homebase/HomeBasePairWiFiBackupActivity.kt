/*
 * Shows a home base Wi-Fi backup screen. onCreate takes the service and analytics objects from the
 * activity component, runs the base class setup, inflates the layout and checks six required child
 * views one after another, throwing with the resource name of the first one that is absent. Once
 * all are found it wraps them in a ButtonRowBinding, reads the flow flag from the intent, sets the
 * content and attaches two click listeners. afterContentViewSet styles the toolbar with a help
 * menu, and each onResume records a page view through the analytics hub fetched in onCreate.
 */
package com.dallenia.safepath.family.core.activity.homebase

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ButtonRowBinding
import app.ui.clicks.ClickDispatcher as ClickRouter
import com.dallenia.safepath.family.core.R
import app.di.ActivityComponentImpl
import app.binding.StatusToolbarBinding
import app.homebase.ClickDispatcher
import app.homebase.DispatchingListener
import app.common2.ToolbarHelper
import app.analytics.user.UploadListenerHub
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

class HomeBasePairWiFiBackupActivity : BaseResumeActivity() {

    /**
     * Assigned only after every required view is found in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonRowBinding

    /**
     * Assigned in onCreate before super.onCreate, so it is set by the first onResume.
     */
    lateinit var analytics: UploadListenerHub

    /**
     * Copied from the EXTRA_HOME_BASE_FLOW intent extra, and stays true when the extra is absent.
     */
    @JvmField var homeBaseFlow: Boolean = true

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun afterContentViewSet() {
        // Style, help menu, navigation listener and up arrow are all set in one apply block before
        // applyToolbar runs.
        val toolbarHelper = ToolbarHelper(this).apply {
            styleRes = R.style.SafePath_Toolbar_ColorH_ColorC
            menuRes = R.menu.menu_activity_home_base_pair_wifi_backup_help
            navigationListener = DispatchingListener(this@HomeBasePairWiFiBackupActivity, 3)
            homeAsUpEnabled = true
        }
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the activity component before the base class is created
        val component = activityComponent() as ActivityComponentImpl
        baseService = component.appComponent.baseService()
        baseAnalytics = component.appComponent.analytics()
        analytics = component.appComponent.analytics()
        super.onCreate(savedInstanceState)
        // Inflated with no parent, and the root is later cast to ConstraintLayout, which throws
        // ClassCastException if the layout root is another type.
        val view = layoutInflater.inflate(R.layout.activity_home_base_pair_wifi_backup, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.continue_button
        val continueButton = ViewBindings.findChildViewById(view, missingId) as Button?
        if (continueButton != null) {
            missingId = R.id.description_text_view
            val descriptionText = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (descriptionText != null) {
                missingId = R.id.main_image
                // The image is only checked for presence; it is not kept or passed to the binding.
                if (ViewBindings.findChildViewById(view, missingId) as ImageView? != null) {
                    missingId = R.id.skip_text_view
                    val skipText = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (skipText != null) {
                        missingId = R.id.title_text_view
                        val titleText = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (titleText != null) {
                            missingId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, missingId)
                            if (toolbarView != null) {
                                // Only reached when all six views exist, because each lookup above
                                // stops at the first one that is absent.
                                StatusToolbarBinding.bindToolbarView(toolbarView)
                                binding = ButtonRowBinding(view as ConstraintLayout, continueButton, descriptionText, skipText, titleText)
                                // Read after the view checks, so a missing view throws before the
                                // intent is consulted.
                                homeBaseFlow = intent.getBooleanExtra("EXTRA_HOME_BASE_FLOW", true)
                                setContentView(binding.rootLayout)
                                binding.apply {
                                    button.setOnClickListener(ClickRouter(this@HomeBasePairWiFiBackupActivity, 15))
                                    subtitleText.setOnClickListener(ClickDispatcher(this@HomeBasePairWiFiBackupActivity, 3))
                                    // Lets screen readers announce the binding's actionText as a
                                    // heading.
                                    ViewCompat.setAccessibilityHeading(actionText, true)
                                }
                                // Returns early; falling through would reach the throw below.
                                return
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the first id whose lookup returned null: if continue_button and
        // description_text_view exist but main_image does not, the message names main_image.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs WifiBackupPgView again, with null
        // as the second argument.
        analytics.trackPageView("WifiBackupPgView", null)
    }
}
