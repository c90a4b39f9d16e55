/*
 * Explains off-time for a profile and offers one action button. onCreate first fills the injected
 * fields from the app component, then calls super, sets the lazily built binding as the content
 * and picks the description text from two price-plan checks. Back navigation goes to profile
 * details when the launching intent marks the screen as reached from off-time. Every resume logs a
 * page-view event.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.onboarding

import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.header.ActivityHeaderBinding
import app.di.ActivityComponentImpl
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import app.ui.clicks.ClickDispatcher
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.navigation3.ProfileDetailsDestination
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity
import app.ui.binding2.BottomButtonBinding
import app.settings.SettingsViewModel

class OffTimeOnboardingActivity : BaseProfileActivity() {
    companion object {
    }

    lateinit var analytics: UploadListenerHub
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, so viewModelFactory must be assigned first; onCreate sets it before
     * it reads viewModel.
     */
    val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    // Inflates the layout and binds its views, failing on any missing required view.
    private val binding: BottomButtonBinding by lazy {
        // Inflated without a parent, and the root is later cast to ConstraintLayout, so the layout
        // root must be one.
        val view = layoutInflater.inflate(LayoutIds.activity_off_time_onboarding, null, false)
        // viewId and childId are reassigned before each lookup, so the thrown message names the id
        // that was last searched for.
        var viewId = ViewIds.off_time_onboarding_view
        val onboardingView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId)
        if (onboardingView != null) {
            var childId = ViewIds.timelimits_description
            val descriptionView = androidx.viewbinding.ViewBindings.findChildViewById(onboardingView, childId) as TextView?
            if (descriptionView != null) {
                childId = ViewIds.titleTextView
                val titleView = androidx.viewbinding.ViewBindings.findChildViewById(onboardingView, childId) as TextView?
                if (titleView != null) {
                    // The onboarding container is cast to ScrollView, so that view in the layout
                    // must be a ScrollView.
                    val header = ActivityHeaderBinding(onboardingView as ScrollView, descriptionView, titleView, 8)
                    viewId = ViewIds.set_now_button
                    val button = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId) as Button?
                    if (button != null) {
                        viewId = ViewIds.toolbar
                        val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId)
                        if (toolbarView != null) {
                            StatusToolbarBinding.bindToolbarView(toolbarView)
                            return@lazy BottomButtonBinding(view as ConstraintLayout, header, button)
                        }
                    }
                    // Reached when the button or the toolbar is missing; viewId then holds
                    // set_now_button or toolbar, whichever lookup failed.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                }
            }
            // Reached when the description or the title is missing; the name is resolved from the
            // container's resources.
            throw NullPointerException(
                "Missing required view with ID: " + onboardingView.resources.getResourceName(childId)
            )
        }
        // Reached only when the onboarding container itself is absent from the root view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()
    }

    override fun onBackPressed() {
        // A missing extra reads as false, so the default back handling runs.
        if (intent.getBooleanExtra("EXTRA_FROM_OFF_TIME", false)) {
            launchCommand(ProfileDetailsDestination(profileId))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every dependency field is set before super.onCreate, so anything the base class reads
        // during its own onCreate is already present.
        val appComponent = (activityComponent() as ActivityComponentImpl).appComponent
        notificationHelper = appComponent.notificationHelper()
        analyticsEventLogger = appComponent.analytics()
        eventBus = appComponent.eventBusProvider.get()
        profileService = appComponent.profileServiceProvider.get()
        schedulerProvider = appComponent.schedulerProviderProvider.get()
        analytics = appComponent.analytics()
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        super.onCreate(savedInstanceState)
        // The first access to binding runs the lazy inflation and can throw if a required view is
        // missing.
        setContentView(binding.rootLayout)
        val descriptionView = binding.viewB.first as TextView
        val model = viewModel
        // Both checks block the calling thread through blockingGet, and && skips the second when
        // the first is false. Only when both are true is the profile name inserted into the text.
        val description =
            if (model.pricePlanService.isCarrierLimitsEnabled.blockingGet() &&
                model.pricePlanService.allowsCarrierLimits().blockingGet()
            ) {
                // A synchronous lookup; a null profile leaves the name argument as an empty
                // string.
                val profile = viewModel.profileService.getProfileByIdSync(profileId)
                getString(
                    StringIds.parental_controls_off_time_onboarding_description_enabled,
                    profile?.name ?: ""
                )
            } else {
                getString(StringIds.parental_controls_off_time_onboarding_description_not_enabled)
            }
        descriptionView.setText(description)
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 29))
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.viewB.second as TextView, true)
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, not only the first time the screen is shown.
        analytics.notifyEvent("OffTimeExplanationPgView", null)
    }
}
