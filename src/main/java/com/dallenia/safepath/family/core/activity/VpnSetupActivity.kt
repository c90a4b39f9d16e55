/*
 * Shows the VPN setup explanation screen during onboarding, then moves the user on to the next
 * onboarding step or to the main screen. onCreate fills its dependencies from the activity
 * component before calling super.onCreate. It then inflates and binds the layout by hand, chooses
 * first-run or retry text from the "EXTRA_RETRY" extra, wires the two buttons, and registers with
 * EventBus and the VPN permission launcher. EventBus messages are handled on the main thread, and
 * onResume starts the VPN whenever the manager reports it active. navigateNextOnboardingStep goes
 * through a fixed priority list of pending steps, marking the current step completed before it
 * launches the next one and finishes this screen.
 */
package com.dallenia.safepath.family.core.activity

import app.analytics.user.UploadListenerHub
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.apptentive.ApptentiveEventLogger
import com.dallenia.safepath.family.core.component.ExplanationView
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import common.DefaultOnboardingRouter
import app.common2.Marker2
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.InviteContactsListBinding
import app.di.ActivityComponentImpl
import app.events.MessageEvent as SetupEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.nav.ActivityRecognitionPermissionDestination
import org.greenrobot.eventbus.ThreadMode
import presentation.BaseResumeActivity
import app.device.SchedulerProvider
import app.binding.StatusToolbarBinding

open class VpnSetupActivity : BaseResumeActivity() {

    lateinit var binding: InviteContactsListBinding

    lateinit var vpnManager: VpnManager

    lateinit var onboardingRouter: Marker2

    lateinit var vpnService: FamilyService

    lateinit var sessionStore: SchedulerProvider

    lateinit var analytics: UploadListenerHub

    lateinit var apptentiveRatingEngine: ApptentiveEventLogger

    lateinit var eventBus: EventBus

    var retry = false

    override fun afterContentViewSet() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        (faqNavigator as ActivityComponentImpl).run {
            notificationHelper = appComponent.notificationHelper()
            analyticsEventLogger = appComponent.analyticsEventLogger()
            vpnManager = appComponent.vpnManager.get()
            // The router receives a Runnable that dispatches a click on binding.viewC; binding is
            // only read when the Runnable runs, so it must not run before binding is assigned
            // further down.
            onboardingRouter = this.onboardingRouter(Runnable { app.feedback.callbacks.ViewClickDispatcher(this@VpnSetupActivity, 17).onClick(binding.viewC) })
            vpnService = appComponent.familyService.get()
            sessionStore = appComponent.schedulerProvider.get()
            analytics = appComponent.analyticsEventLogger()
            apptentiveRatingEngine = appComponent.apptentiveRatingEngineProvider.get()
            eventBus = appComponent.eventBus()
        }

        super.onCreate(savedInstanceState)

        // Defaults to false, so the first-run title, description and image are shown unless the
        // launching intent sets "EXTRA_RETRY" to true.
        retry = intent.getBooleanExtra("EXTRA_RETRY", false)

        // Inflate the layout and bind its views; a missing view ends in the exception below
        val view = layoutInflater.inflate(LayoutIds.activity_vpn_setup, null, false)
        // missingId always holds the id currently being looked up; when a lookup returns null the
        // nested ifs fall through to the exception below, which names that id, for example
        // continue_without_vpn if only that view is absent from the layout.
        var missingId = ViewIds.button_guideline
        val guideline = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as Guideline?
        if (guideline != null) {
            missingId = ViewIds.continue_with_vpn
            val continueWithVpn = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as Button?
            if (continueWithVpn != null) {
                missingId = ViewIds.continue_without_vpn
                val continueWithoutVpn = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                if (continueWithoutVpn != null) {
                    missingId = ViewIds.explanationView
                    val explanationView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ExplanationView?
                    if (explanationView != null) {
                        missingId = ViewIds.toolbar
                        val toolbarView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId)
                        if (toolbarView != null) {
                            val toolbar = toolbarView as Toolbar
                            binding = InviteContactsListBinding(
                                view as ConstraintLayout,
                                guideline,
                                continueWithVpn,
                                continueWithoutVpn,
                                explanationView,
                                StatusToolbarBinding(toolbar, toolbar, 10)
                            )
                            setContentView(binding.root)

                            // viewG holds the ExplanationView bound above, and its three inner
                            // views are filled from either the first-run set or the retry set of
                            // resources.
                            with((binding.viewG as ExplanationView).binding) {
                                if (!retry) {
                                    titleTextView.setText(StringIds.vpn_setup_title)
                                    descriptionTextView.setText(StringIds.vpn_setup_description)
                                    imageView.setImageResource(DrawableRes.ic_permissions_install)
                                } else {
                                    titleTextView.setText(StringIds.vpn_setup_retry_title)
                                    descriptionTextView.setText(StringIds.vpn_setup_retry_description)
                                    imageView.setImageResource(DrawableRes.ic_permissions_allow)
                                }
                            }

                            // This click only reports success to the router; advancing after a
                            // finished setup happens in onResume, once the VPN is both active and
                            // set up.
                            binding.viewC.setOnClickListener { onboardingRouter.onParentalPermissionsSuccess() }

                            (binding.viewE as TextView).setOnClickListener {
                                // Skipping still navigates: straight to main when the VPN is
                                // already set up, otherwise to the next pending onboarding step.
                                onboardingRouter.onParentalMaybeLater()

                                if (vpnManager.isVpnSetUp) {
                                    navigateToMain()
                                } else {
                                    navigateNextOnboardingStep()
                                }
                            }

                            // Paired with the unregister call in onDestroy, so events stop
                            // arriving once this screen is destroyed.
                            eventBus.register(this)

                            vpnManager.registerVpnPermissionLauncher(this)
                            // Returning here skips the throw below, which is reached only when one
                            // of the required view lookups returned null.
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()

        eventBus.unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers each event on the main thread, so the handler can navigate and
     * update UI whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SetupEvent) {
        // Messages are matched as exact strings; any other message is ignored.
        when (event.message) {
            "VPN_SETUP_COMPLETED" -> {
                analytics.notifyFailure("VPNSetupSuccess")
                apptentiveRatingEngine.logEvent("VPNSetupSuccess")
            }
            "VPN_SETUP_FAILED" -> {
                timber.log.Timber.e("VPN setup failed")
            }
            "DEVICE_ADMIN_UNAVAILABLE" -> {
                // Without device admin the onboarding flow still continues.
                navigateNextOnboardingStep()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (retry) {
            // The screen-view event name follows the retry flag and is sent on every resume, not
            // only on the first.
            analytics.notifyEvent("AllowVPNExplanationPgView", null)
        } else {
            analytics.notifyEvent("InstallVPNExplanationPgView", null)
        }

        // When the managed VPN is reported active, the VPN is started, and onboarding advances
        // only if isVpnSetUp is true afterwards; otherwise the user stays on this screen.
        if (vpnManager.isManagedVpnActive) {
            timber.log.Timber.i("Starting VPN")
            vpnManager.startVpn()
            if (vpnManager.isVpnSetUp) {
                navigateNextOnboardingStep()
            }
        }
    }

    // Opens the next pending onboarding step, or completes onboarding when none is left.
    fun navigateNextOnboardingStep() {
        // Checks run in this order and only the first true one is launched; for example, if both
        // location and battery are pending, the location screen opens now and battery is left for
        // a later step.
        if ((onboardingRouter as DefaultOnboardingRouter).shouldShowAutoResetPermission()) {
            launchStepAndFinish(StringIds.AutoResetPermissionActivity)
        } else if ((onboardingRouter as DefaultOnboardingRouter).shouldShowLocationPermission()) {
            launchStepAndFinish(StringIds.LocationPermissionActivity)
        } else if ((onboardingRouter as DefaultOnboardingRouter).shouldShowBatteryPermission()) {
            launchStepAndFinish(StringIds.BatteryPermissionSetupActivity)
        } else if ((onboardingRouter as DefaultOnboardingRouter).shouldShowActivityRecognitionPermission()) {
            // This step is opened through a navigation destination passed to launchCommand rather
            // than by a StringIds type, so the complete, launch and finish sequence is written out
            // here instead of using launchStepAndFinish.
            val destination = ActivityRecognitionPermissionDestination()
            (onboardingRouter as DefaultOnboardingRouter).onStepCompleted()
            launchCommand(destination)
            finish()
        } else if ((onboardingRouter as DefaultOnboardingRouter).shouldShowAccessibilitySetup()) {
            launchStepAndFinish(StringIds.AccessibilitySetupActivity)
        } else if ((onboardingRouter as DefaultOnboardingRouter).shouldShowChildEducation()) {
            launchStepAndFinish(StringIds.ChildEducationActivity)
        } else {
            (onboardingRouter as DefaultOnboardingRouter).onStepCompleted()
            navigateToMain(true)
            finish()
        }
    }

    /**
     * Marks the router's current step completed, starts the activity identified by stepId, then
     * finishes so that back navigation does not return to this screen.
     */
    fun launchStepAndFinish(stepId: Int) {
        (onboardingRouter as DefaultOnboardingRouter).onStepCompleted()
        startActivityByType(stepId)
        finish()
    }
}
