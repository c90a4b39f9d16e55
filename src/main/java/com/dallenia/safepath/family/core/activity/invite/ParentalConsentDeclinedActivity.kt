/*
 * Shows the screen reached after consent is declined, with a back button and a change-profile-type
 * button whose click dispatchers receive the activity. The IS_HOME_BASE_FLOW extra hides the
 * change-profile-type button and is carried back by openParentalConsent. The system back press
 * calls openParentalConsent instead of simply closing the screen.
 */
package com.dallenia.safepath.family.core.activity.invite

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.ToolbarHelper
import app.ui.clicks.ClickDispatcher as ActivityClickListener
import databinding.ConsentDeclinedBinding
import app.di.ActivityComponentImpl
import app.binding.StatusToolbarBinding
import app.homebase.ClickDispatcher as ScreenClickListener
import androidx.viewbinding.ViewBindings
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.analytics.user.UploadListenerHub
import presentation.BaseActivity
import androidx.core.view.ViewCompat

class ParentalConsentDeclinedActivity : BaseActivity() {

    lateinit var analytics: UploadListenerHub

    // binds the layout's views and fails on the first required view that is missing
    val binding by lazy {
        val view = layoutInflater.inflate(LayoutIds.activity_parental_consent_declined, null, false)
        var viewId = ViewIds.back_button
        // viewId tracks the ID being checked, so the throw below names the first missing view; the
        // declined text and the image are required to exist but are not kept in the binding.
        val backButton = ViewBindings.findChildViewById(view, viewId) as Button?
        if (backButton != null) {
            viewId = ViewIds.change_profile_type_button
            val changeProfileTypeButton = ViewBindings.findChildViewById(view, viewId) as Button?
            if (changeProfileTypeButton != null) {
                viewId = ViewIds.consent_declined_text_view
                if ((ViewBindings.findChildViewById(view, viewId) as TextView?) != null) {
                    viewId = ViewIds.parental_consent_declined_title
                    val title = ViewBindings.findChildViewById(view, viewId) as TextView?
                    if (title != null) {
                        viewId = ViewIds.parentalConsentImage
                        if ((ViewBindings.findChildViewById(view, viewId) as ImageView?) != null) {
                            viewId = ViewIds.toolbar
                            val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, viewId)
                            if (toolbarView != null) {
                                StatusToolbarBinding.bindToolbarView(toolbarView)
                                return@lazy ConsentDeclinedBinding(
                                    view as ConstraintLayout,
                                    backButton,
                                    changeProfileTypeButton,
                                    title
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    var isHomeBaseFlow = false

    override fun afterContentViewSet() {
        ToolbarHelper(this).apply {
            homeAsUpEnabled = true
        }.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here dependencies are assigned after super.onCreate; analytics is still set before
        // onResume reads it.
        val component = (appComponent() as ActivityComponentImpl).singletonComponent
        notificationHelper = component.notificationHelper()
        analyticsEventLogger = component.analytics()
        analytics = component.analytics()
        setContentView(binding.root)

        isHomeBaseFlow = intent.getBooleanExtra("IS_HOME_BASE_FLOW", false)

        // Marks the title as a heading for accessibility services such as screen readers.
        ViewCompat.setAccessibilityHeading(binding.parentalConsentDeclinedTitle, true)

        // GONE removes the button together with its space in the layout.
        binding.changeProfileTypeButton.visibility = if(isHomeBaseFlow) View.GONE else View.VISIBLE

        binding.backButton.setOnClickListener(ScreenClickListener(this, 14))

        binding.changeProfileTypeButton.setOnClickListener(ActivityClickListener(this, 22))
    }

    fun openParentalConsent() {
        // The onboarding and from-main extras are set to true, and ParentalConsentActivity passes
        // both on in openWithProfile. No notification or updated-document extra is sent, so back
        // is allowed on that screen. finish then drops this screen from the stack.
        val bundle = Bundle().apply {
            putBoolean("IS_HOME_BASE_FLOW", isHomeBaseFlow)
            putBoolean("EXTRA_ONBOARDING_FLOW", true)
            putBoolean("EXTRA_FROM_MAIN", true)
        }
        startActivityByTypeWithFlags(StringIds.ParentalConsentActivity, bundle, -1)
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so back always reopens the consent page rather than just closing
        // this screen.
        openParentalConsent()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens.
        analytics.notifyEvent("ParentalControlsConsentRequiredPgView", null)
    }

}
