/*
 * Shows the location-permission explanation screen and decides which onboarding screen comes after
 * it. onCreate fills every dependency field from the activity component before calling
 * super.onCreate, then inflates the layout and checks that each required view exists. The Allow
 * button starts the drive manager and shows the location disclosure dialog, whose handlers receive
 * this activity. The Set later button and onResume (once location is already granted) both go
 * through routeNextScreen. routeNextScreen picks the next screen from the profile type and the
 * onboarding router's checks, marking ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW on each
 * path that leaves for another onboarding screen or the main screen.
 */
package com.dallenia.safepath.family.core.activity.permission

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.LocationPermission
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.tbruyelle.rxpermissions3.RxPermissions
import androidx.core.view.ViewCompat
import app.ui.binding2.ItemLayoutBinding
import app.di.ActivityComponentImpl
import app.talvario.DriveManager
import analytics.AnalyticsEvent2 as AnalyticsEvent
import javax.inject.Provider
import timber.log.Timber
import permission.nav.ActivityRecognitionPermissionDestination
import app.common2.Marker2
import app.bootstrap.AppPermissions
import app.bootstrap.LocationDisclosureDialog
import dagger.internal.DoubleCheck
import app.analytics.user.UploadListenerHub
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jonathanfinerty.once.Once
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings
import app.binding.StatusToolbarBinding

open class LocationPermissionActivity : BaseResumeActivity() {

    lateinit var rxPermissionsProvider: Provider<RxPermissions>
    lateinit var runtimePermissionsManager: AppPermissions
    lateinit var onboardingRouter: Marker2
    lateinit var permissionViewModel: DriveManager

    /** The drive manager, under the name the permission result handlers use. */
    val driveManager: DriveManager
        get() = permissionViewModel
    lateinit var profileService: ProfileService
    lateinit var locationPermissionsManager: LocationDisclosureDialog
    lateinit var analytics: UploadListenerHub

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Builds the parameters sent with LocationPermissionsResponse. The prompt is reported as
     * Post-Onboarding once ONCE_ONBOARDING has been marked done, and as Onboarding otherwise.
     */
    fun buildOnboardingEventParams() =
        AnalyticsEvent(13).apply {
            put(
                "LocationPermissionsPromptDisplayed",
                if (Once.beenDone("ONCE_ONBOARDING")) "Post-Onboarding" else "Onboarding"
            )
        }

    /**
     * Records that the location permission has been asked for, so later rationale checks
     * (AppPermissions.shouldShowPermissionRationale) ask the system instead of answering true.
     */
    fun refreshPermissionState() {
        jonathanfinerty.once.Once.markDone("ONCE_LOCATION_PERMISSION_REQUEST")
    }

    /**
     * Picks the next screen. Within each profile type the checks run in order and the first true
     * one wins. For example, an Admin who needs no notification permission but does need battery
     * optimization goes to BatteryPermissionSetupActivity, and later checks are never consulted.
     */
    fun routeNextScreen() {
        // Opened to re-grant tampered permissions: only report back to the caller
        if (intent.hasExtra("EXTRA_FROM_TAMPERED_PERMISSIONS")) {
            // This exit happens before the profile is read, so the caller gets this result code
            // even when no profile exists.
            setResult(10)
            finish()
            return
        }
        val profile = profileService.get()

        // With no profile the activity stays open and nothing is marked, so the user remains on
        // this screen.
        if (profile == null) {
            Timber.d("Profile is null")
            return
        }

        when (profile.type) {
            ProfileType.Admin, ProfileType.Viewer -> {
                when {
                    onboardingRouter.isNotificationPermissionNeeded() -> {
                        navigateToScreen(R.string.NotificationPermissionActivity)
                    }
                    onboardingRouter.isBatteryOptimizationNeeded() -> {
                        navigateToScreen(R.string.BatteryPermissionSetupActivity)
                    }
                    // Activity recognition is opened through launchCommand rather than
                    // navigateToScreen, so the flag is marked here by hand before launching.
                    onboardingRouter.isActivityRecognitionNeeded() -> {
                        val destination = ActivityRecognitionPermissionDestination()
                        Once.markDone("ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW")
                        launchCommand(destination)
                        finish()
                    }
                    else -> {
                        Once.markDone("ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW")
                        navigateToMain(true)
                        finish()
                    }
                }
            }
            // Children share the first three checks and then also need accessibility setup and
            // child education before reaching the main screen.
            ProfileType.Child -> {
                when {
                    onboardingRouter.isNotificationPermissionNeeded() -> {
                        navigateToScreen(R.string.NotificationPermissionActivity)
                    }
                    onboardingRouter.isBatteryOptimizationNeeded() -> {
                        navigateToScreen(R.string.BatteryPermissionSetupActivity)
                    }
                    onboardingRouter.isActivityRecognitionNeeded() -> {
                        val destination = ActivityRecognitionPermissionDestination()
                        Once.markDone("ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW")
                        launchCommand(destination)
                        finish()
                    }
                    onboardingRouter.isAccessibilitySetupNeeded() -> {
                        navigateToScreen(R.string.AccessibilitySetupActivity)
                    }
                    onboardingRouter.isChildEducationNeeded() -> {
                        navigateToScreen(R.string.ChildEducationActivity)
                    }
                    else -> {
                        Once.markDone("ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW")
                        navigateToMain(true)
                        finish()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Marks the flag, opens the screen whose type is given by a string resource id, and finishes
     * this activity so Back does not return here.
     */
    fun navigateToScreen(activity: Int) {
        Once.markDone("ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW")
        startActivityByType(activity)
        finish()
    }

    lateinit var binding: ItemLayoutBinding

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Every lateinit field is assigned before super.onCreate, so code in the base class's
        // onCreate and the later listeners never meet an uninitialized field.
        val component = activityComponent as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.provideAnalytics()
        rxPermissionsProvider = DoubleCheck.provider(component.rxPermissionsProvider)
        runtimePermissionsManager = component.appComponent.runtimePermissionsManagerProvider.get()
        onboardingRouter = component.onboardingRouter()
        permissionViewModel = component.appComponent.driveManagerProvider.get() as DriveManager
        profileService = component.appComponent.profileServiceProvider.get()
        component.permissionStateProvider.get()
        locationPermissionsManager = component.locationPermissionsManagerProvider.get()
        analytics = component.appComponent.provideAnalytics()
        super.onCreate(savedInstanceState)

        // Each lookup below stores its id in viewId first, so the exception at the end names the
        // first view that was missing. For example, a layout without
        // location_permission_description throws with that id's resource name.
        val view: View = layoutInflater.inflate(R.layout.activity_location_permission, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var viewId = R.id.button_guideline
        val guideline = ViewBindings.findChildViewById<android.view.View>(view, viewId) as Guideline?
        if (guideline != null) {
            viewId = R.id.location_permission_allow_now_button
            val allowNowButton = ViewBindings.findChildViewById<android.view.View>(view, viewId) as Button?
            if (allowNowButton != null) {
                viewId = R.id.location_permission_description
                val description = ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                if (description != null) {
                    viewId = R.id.location_permission_image_view
                    val image = ViewBindings.findChildViewById<android.view.View>(view, viewId) as ImageView?
                    if (image != null) {
                        viewId = R.id.location_permission_set_later_button
                        val setLaterButton = ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                        if (setLaterButton != null) {
                            viewId = R.id.location_permission_title
                            val title = ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                            if (title != null) {
                                viewId = R.id.toolbar
                                val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, viewId)
                                if (toolbarView != null) {
                                    val toolbar = toolbarView as Toolbar
                                    val toolbarBinding = StatusToolbarBinding(toolbar, toolbar, 10)
                                    binding = ItemLayoutBinding(
                                        view as ConstraintLayout, guideline, allowNowButton, description,
                                        image, setLaterButton, title, toolbarBinding
                                    )
                                    // Only reached when every required view was found; the layout
                                    // root becomes the content view.
                                    setContentView(binding.rootLayout)

                                    ViewCompat.setAccessibilityHeading(binding.thirdView as TextView, true)
                                    // The text is the location_permission_description string with
                                    // the app name substituted into it.
                                    binding.titleText.text = getString(
                                        R.string.location_permission_description, getString(R.string.app_name_resource)
                                    )

                                    (binding.controlView as Button).setOnClickListener {
                                        // The drive manager is started with the Permissions start
                                        // type; the disclosure's Allow asks for the permission, and
                                        // its answer (or Deny) moves the flow on.
                                        permissionViewModel.start(DriveManager.StartType.Permissions)
                                        locationPermissionsManager.showLocationDisclosure(app.ui.click.LocationDisclosureAllowedHandler(this), app.ui.click.LocationDisclosureDeniedHandler(this), false)
                                    }

                                    (binding.subtitleText as TextView).setOnClickListener {
                                        analytics.notifyEvent("LocationPermissionsResponse", buildOnboardingEventParams())
                                        routeNextScreen()
                                    }
                                    // Returning here skips the missing-view exception below, which
                                    // is reached only when some lookup returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the missing view into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun afterContentViewSet() {
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Disposal runs after the base class's teardown and ends any subscription held in the
        // container.
        disposables.dispose()
    }

    /**
     * Logs the explanation page view on every resume. This includes coming back from the
     * disclosure dialog or from system settings.
     */
    final override fun onResume() {
        super.onResume()
        analytics.notifyEvent("LocationPermissionExplanationPgView", null)
        // The screen is skipped only when the permission level is Always. Any other level keeps
        // the user here to grant it.
        if (runtimePermissionsManager.getLocationPermission() === LocationPermission.Always) {
            // Only an explicit false blocks moving on, so a null answer is treated the same as
            // granted.
            if (runtimePermissionsManager.isFineLocationGranted() != false) {
                routeNextScreen()
            }
        }
    }
}
