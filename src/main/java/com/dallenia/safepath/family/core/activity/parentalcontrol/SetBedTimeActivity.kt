/*
 * Shows the bed-time introduction screen for a profile and hands off to the next step. onCreate
 * takes its dependencies from the app component, reads the launch extras that createIntent writes,
 * fills in the description text, and sets up the skip and set-now buttons. finishAndCommand is the
 * exit taken when bed time is skipped. The toolbar is styled in afterContentViewSet, and a
 * page-view event is logged on every resume.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol

import app.analytics.user.UploadListenerHub
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import bedtime.BedTimeOffTimeStore
import bedtime.SkipClickAction
import com.dallenia.safepath.family.core.R
import databinding.SetBedTimeBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.device.setButtonClickAction
import javax.inject.Inject
import app.homebase.ClickDispatcher
import app.common2.ToolbarHelper
import presentation.BaseProfileActivity
import androidx.core.view.ViewCompat
import app.resources4.StringIds
import commands.BedTimeCommand

class SetBedTimeActivity : BaseProfileActivity() {
    private val binding by lazy {
        SetBedTimeBinding.inflate(
            layoutInflater
        )
    }
    var provisionIdentifier: String? = null
    var onboardingFlow = false
    var fromMain = false
    @JvmField val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModel: BedTimeOffTimeStore

    @Inject
    lateinit var analytics: UploadListenerHub

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are pulled from the app component and assigned before super.onCreate, so
        // they are already set for any code the base activity runs there.
        val appComponent = activityComponent().appComponent
        profileService = appComponent.profileServiceProvider.get()
        eventBus = appComponent.eventBus()
        schedulerProvider = appComponent.schedulerProvider.get()
        viewModel = appComponent.bedTimeViewModelProvider.get()
        analytics = appComponent.analytics()

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Launch extras use the same keys that createIntent writes. Missing booleans default to
        // false, and a missing provision identifier stays null.
        provisionIdentifier = intent.getStringExtra("EXTRA_PROVISION_IDENTIFIER")
        onboardingFlow = intent.getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
        fromMain = intent.getBooleanExtra("EXTRA_FROM_MAIN", false)

        ViewCompat.setAccessibilityHeading(binding.title, true)
        // The personalized text appears only when the price plan both allows carrier limits and
        // has them enabled. blockingGet waits for each result, and the second query runs only if
        // the first is true. A profile not found by profileId yields an empty name.
        binding.description.text =
            if (viewModel.pricePlanService.allowsCarrierLimits().blockingGet() &&
                viewModel.pricePlanService.isCarrierLimitsEnabled.blockingGet()
            ) {
                getString(
                    R.string.parental_controls_set_bed_time_description_enabled,
                    viewModel.profileService.getProfileByIdSync(profileId)?.name.orEmpty()
                )
            } else {
                getString(R.string.parental_controls_set_bed_time_description_not_enabled)
            }

        // Skipping is offered only during onboarding; elsewhere the button is removed from the
        // layout.
        if (onboardingFlow) {
            binding.skipSettingBedTimeButton.visibility = View.VISIBLE
            binding.skipSettingBedTimeButton.setButtonClickAction(SkipClickAction(this))
        } else {
            binding.skipSettingBedTimeButton.visibility = View.GONE
        }

        // the second argument picks which action ClickDispatcher runs
        binding.setNowButton.setOnClickListener(ClickDispatcher(this, 18))
    }

    override fun afterContentViewSet() {
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.styleRes = R.style.SafePath_Toolbar_ColorH_ColorC
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.applyToolbar()
    }

    override fun onResume() {
        super.onResume()

        // This is logged on every resume, so returning to this screen counts as another view.
        analytics.logEvent("BedtimeExplanationPgView", null)
    }

    /**
     * Skipping bed time during onboarding moves on to the same next screen a saved bed time
     * leads to (InviteSmartphoneActivity), then closes this one.
     */
    fun finishAndCommand(command: BedTimeCommand) {
        startActivityByTypeWithFlags(StringIds.InviteSmartphoneActivity, command.toBundle(), -1)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        /**
         * The provision identifier extra is written only when it is non-null, so onCreate then
         * reads it back as null.
         */
        fun createIntent(context: Context, profileId: Long, onboardingFlow: Boolean, fromMain: Boolean, provisionIdentifier: String?): Intent {
            val intent = Intent(context, SetBedTimeActivity::class.java)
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
