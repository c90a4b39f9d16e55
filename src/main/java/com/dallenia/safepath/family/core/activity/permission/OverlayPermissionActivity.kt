/*
 * Runs the onboarding step that asks for the draw-over-other-apps permission and then routes the
 * user onward. onCreate fills the dependency fields from the activity component, shows the lazily
 * built binding and wires the two buttons. Nothing in onCreate reads whether the permission was
 * granted. Instead, each onResume checks Settings.canDrawOverlays and, once it is true, subscribes
 * to the onboarding profile to pick the next screen. Every exit goes through navigateAndFinish or
 * completeOverlayStep, which mark the same Once key and finish the activity. The subscription
 * lives in disposables until it is replaced or the activity is destroyed.
 */
package com.dallenia.safepath.family.core.activity.permission

import dagger.Lazy
import dagger.internal.DoubleCheck
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.family.core.common.main.IdRes
import app.family.core.common.main.LayoutRes
import app.family.core.common.main.StringResources
import app.family.core.common.main.ui.base.BaseSettingsActivity
import app.family.core.common.main.ui.onboarding.OnboardingViewModel
import app.common2.Marker2 as OnboardingRouter
import common.DefaultOnboardingRouter as OnboardingRouterImpl
import app.family.core.common.main.databinding.OverlayPermissionBinding
import app.family.core.common.main.databinding.ToolbarBinding
import app.family.core.common.main.permission.RuntimePermissionsManager
import app.family.core.common.main.di.component.ActivityComponent
import com.tbruyelle.rxpermissions3.RxPermissions
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.drive.DriveManager
import jonathanfinerty.once.Once

class OverlayPermissionActivity : BaseSettingsActivity() {

    /**
     * Used as the error callback of the profile subscription, so it receives the stream's
     * Throwable, casts it and logs it through Timber.
     */
    object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Any> {
        override fun accept(throwable: Any) {
            timber.log.Timber.e(throwable as Throwable)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0;
    }

    /**
     * DoubleCheck.lazy ensures the RxPermissions instance is created at most once, on the first
     * get().
     */
    lateinit var provider: Lazy<RxPermissions>
    lateinit var runtimePermissionsManager: RuntimePermissionsManager
    lateinit var onboardingRouter: OnboardingRouter
    lateinit var onboardingViewModel: OnboardingViewModel
    lateinit var driveManager: DriveManager

    /**
     * The binding is built on first access, which happens in onCreate. Each required view is
     * looked up in turn, and missingId always holds the last id tried. If any lookup returns null,
     * the nested ifs fall through and the exception names that view. For example, a missing button
     * leaves missingId at overlay_permission_button.
     */
    val binding: OverlayPermissionBinding by lazy {
        val view = layoutInflater.inflate(LayoutRes.activity_overlay_permission, null, false)
        var missingId = IdRes.guideline_end_vertical
        val guidelineEndVertical = view.findViewById<Guideline>(missingId)
        if (guidelineEndVertical != null) {
            missingId = IdRes.guideline_start_vertical
            val guidelineStartVertical = view.findViewById<Guideline>(missingId)
            if (guidelineStartVertical != null) {
                missingId = IdRes.overlay_permission_button
                val overlayPermissionButton = view.findViewById<Button>(missingId)
                if (overlayPermissionButton != null) {
                    missingId = IdRes.overlay_permission_description
                    val overlayPermissionDescription = view.findViewById<TextView>(missingId)
                    if (overlayPermissionDescription != null) {
                        missingId = IdRes.overlay_permission_set_later_button
                        val overlayPermissionSetLaterButton = view.findViewById<TextView>(missingId)
                        if (overlayPermissionSetLaterButton != null) {
                            missingId = IdRes.overlay_permission_title
                            val overlayPermissionTitle = view.findViewById<TextView>(missingId)
                            if (overlayPermissionTitle != null) {
                                missingId = IdRes.toolbar
                                val toolbarView = view.findViewById<View>(missingId)
                                if (toolbarView != null) {
                                    // The same Toolbar serves as both the root and the toolbar
                                    // field of ToolbarBinding.
                                    val toolbar = toolbarView as Toolbar
                                    return@lazy OverlayPermissionBinding(
                                        view as ConstraintLayout,
                                        guidelineEndVertical,
                                        guidelineStartVertical,
                                        overlayPermissionButton,
                                        overlayPermissionDescription,
                                        overlayPermissionSetLaterButton,
                                        overlayPermissionTitle,
                                        ToolbarBinding(toolbar, toolbar)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Holds at most the one profile subscription, because observeProfileRouting clears it before
     * adding.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    // Dependencies are injected in onCreate before super.onCreate.
    override fun injectDependencies() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // These lateinit fields must be set before onResume reads runtimePermissionsManager,
        // driveManager and onboardingViewModel, and onResume always runs after onCreate.
        val component = getComponent() as ActivityComponent.ScreenComponent
        provider = DoubleCheck.lazy(component.permissionsProvider)
        runtimePermissionsManager = component.`this$0`.runtimePermissionsManagerProvider.get()
        onboardingRouter = component.provideOnboardingRouter()
        onboardingViewModel = component.provideOnboardingViewModel()
        driveManager = component.`this$0`.provideDriveManager()
        super.onCreate(savedInstanceState)
        // Reading binding here triggers inflation, which throws if a required view is missing from
        // the layout.
        setContentView(binding.root)

        val appName = getString(StringResources.app_name)

        binding.apply {
            overlayPermissionTitle.text = getString(StringResources.overlay_permission_title, appName)
            overlayPermissionDescription.text = getString(StringResources.overlay_permission_description, appName)
            // The result of the request is not handled here. When the user comes back, onResume
            // re-checks the permission and routes if it has been granted.
            overlayPermissionButton.setOnClickListener { runtimePermissionsManager.requestOverlayPermission() }
            // Skipping uses the same exit as a granted permission for profile ordinals 0 and 4, so
            // onboarding continues without the permission.
            overlayPermissionSetLaterButton.setOnClickListener { completeOverlayStep() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Without the permission nothing happens, and the screen stays open waiting for the
        // button.
        if (Settings.canDrawOverlays(runtimePermissionsManager.context)) {
            if (driveManager.isSetup()) {
                driveManager.checkSettings()
            }
            observeProfileRouting()
        }
    }

    /**
     * Each call replaces the previous subscription. A null profile does nothing and leaves the screen open.
     */
    fun observeProfileRouting() {
        // clear() disposes the earlier subscription but leaves the container usable, so repeated
        // onResume calls do not stack subscriptions.
        disposables.clear()
        disposables.add(
            onboardingViewModel.profile().subscribe({ profile: Profile? ->
                if (profile != null) {
                    // A null type makes type?.ordinal null, which falls to the else branch.
                    val type: ProfileType? = profile.type
                    // Routing follows the declaration order of the profile types.
                    when (type?.ordinal) {
                        0 -> {
                            completeOverlayStep()
                        }
                        // For ordinal 1, accessibility setup is checked first and child education
                        // second. The step completes only when neither is needed.
                        1 -> {
                            if ((onboardingRouter as OnboardingRouterImpl).isAccessibilitySetupNeeded()) {
                                navigateAndFinish(StringResources.AccessibilitySetupActivity)
                            } else if ((onboardingRouter as OnboardingRouterImpl).isChildEducationNeeded()) {
                                navigateAndFinish(StringResources.ChildEducationActivity)
                            } else {
                                completeOverlayStep()
                            }
                        }
                        4 -> {
                            completeOverlayStep()
                        }
                        else -> {
                            // Ordinals 2, 3 and above 4, and a null type, only log, and the screen
                            // stays open.
                            timber.log.Timber.d("Profile type is not available")
                        }
                    }
                }
            }, ErrorLogger)
        )
    }

    /**
     * destination is an Int passed to navigate with no extra argument. The activity then finishes
     * so it is not left on the back stack.
     */
    fun navigateAndFinish(destination: Int) {
        onboardingRouter as OnboardingRouterImpl
        // Both exits pass this same key to Once.markDone before leaving, so every route out of this screen
        // does it.
        Once.markDone("ONCE_CHECK_OVERLAY_PERMISSION")
        navigate(destination, null)
        finish()
    }

    fun completeOverlayStep() {
        onboardingRouter as OnboardingRouterImpl
        Once.markDone("ONCE_CHECK_OVERLAY_PERMISSION")
        // The step is reported complete before the activity finishes.
        completeStep(true)
        finish()
    }
}
