package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import parentalcontrol.timelimit.ClickRouter
import parentalcontrol.timelimit.SkipClickHandler
import app.di.ActivityComponentImpl
import app.device.Constants
import app.device.setButtonClickAction
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity
import app.ui.binding2.AppBarBinding
import app.ui.binding2.FilterCategoryStateBinding

class TimeLimitsIntroActivity : BaseProfileActivity() {
    lateinit var analytics: UploadListenerHub
    var fromMain: Boolean = false
    var onboardingFlow: Boolean = false
    lateinit var binding: FilterCategoryStateBinding
    var provisionIdentifier: String = ""
    /**
     * Stays UNKNOWN_PROFILE_ID when the intent carries no profile id.
     */
    var selectedProfileId: Long? = Constants.UNKNOWN_PROFILE_ID

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = (activityComponent() as ActivityComponentImpl).appComponent
        notificationHelper = appComponent.notificationHelper()
        analyticsEventLogger = appComponent.analytics()
        eventBus = appComponent.eventBusProvider.get()
        profileService = appComponent.profileServiceProvider.get()
        schedulerProvider = appComponent.schedulerProviderProvider.get()
        analytics = appComponent.analytics()
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutIds.activity_timelimits_intro, null, false)
        var viewId = ViewIds.intro_view
        val introView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId)
        if (introView != null) {
            val appBarBinding = AppBarBinding.bindTimelimits(introView)
            viewId = ViewIds.timelimits_set_now
            val setNowButton = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId) as Button?
            if (setNowButton != null) {
                viewId = ViewIds.timelimits_skip
                val skipView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId) as TextView?
                if (skipView != null) {
                    viewId = ViewIds.toolbar
                    val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, viewId)
                    if (toolbarView != null) {
                        val toolbar = toolbarView as Toolbar
                        val toolbarBinding = StatusToolbarBinding(toolbar, toolbar, 10)
                        binding = FilterCategoryStateBinding(
                            view as ConstraintLayout,
                            appBarBinding,
                            setNowButton,
                            skipView,
                            toolbarBinding,
                            2
                        )
                        // The layout is shown before the extras are read, so a missing view throws
                        // before any intent handling.
                        setContentView(binding.getContentLayout())
                        var profileName = ""
                        if (intent != null) {
                            // A missing extra falls back to UNKNOWN_PROFILE_ID, which skips the
                            // name lookup below.
                            selectedProfileId = intent.getLongExtra("EXTRA_PROFILE_ID", Constants.UNKNOWN_PROFILE_ID)
                            // createIntent omits this extra when given null, so an absent value
                            // becomes an empty string here.
                            provisionIdentifier = intent.getStringExtra("EXTRA_PROVISION_IDENTIFIER") ?: ""
                            onboardingFlow = intent.getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
                            fromMain = intent.getBooleanExtra("EXTRA_FROM_MAIN", false)
                        }
                        val descriptionView = (binding.firstTextView as AppBarBinding).innerView as TextView
                        // With an unknown id, or a profile without a name, the description is
                        // formatted with an empty name.
                        if (selectedProfileId != Constants.UNKNOWN_PROFILE_ID) {
                            val name = profileService.getProfileByIdSync(selectedProfileId)?.name
                            if (name != null) {
                                profileName = name
                            }
                        }
                        descriptionView.setText(getString(StringIds.timelimits_description, profileName))
                        val contentView = binding.contentView as TextView
                        // 0 and 8 are View.VISIBLE and View.GONE: the skip control only appears
                        // during the onboarding flow.
                        contentView.setVisibility(if (onboardingFlow) 0 else 8)
                        setButtonClickAction(contentView, SkipClickHandler(this))
                        (binding.secondTextView as Button).setOnClickListener(ClickRouter(this, 0))
                        androidx.core.view.ViewCompat.setAccessibilityHeading((binding.firstTextView as AppBarBinding).extra as TextView, true)
                        return
                    }
                }
            }
        }
        // viewId holds the last id looked up, so the message names the first missing view. For
        // example, a missing skip view reports timelimits_skip.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("TimeLimitsExplanationPgView", null)
    }

    companion object {
        /**
         * Only the provision identifier is optional. The other three extras are always written.
         */
        fun createIntent(
            context: Context,
            profileId: Long,
            onboardingFlow: Boolean,
            fromMain: Boolean,
            provisionIdentifier: String?,
        ): Intent {
            val intent = Intent(context, TimeLimitsIntroActivity::class.java)
            intent.putExtra("EXTRA_PROFILE_ID", profileId)
            intent.putExtra("EXTRA_ONBOARDING_FLOW", onboardingFlow)
            intent.putExtra("EXTRA_FROM_MAIN", fromMain)
            if (provisionIdentifier != null) {
                intent.putExtra("EXTRA_PROVISION_IDENTIFIER", provisionIdentifier)
            }
            return intent
        }
    }
}
