/*
 * Shows the notification-permission onboarding screen and routes to the next onboarding step.
 * onCreate assigns its dependencies from the activity component before super.onCreate, then
 * accesses the lazily built binding, which inflates and checks the layout. On Android 13 and
 * later, the primary button requests POST_NOTIFICATIONS through RxPermissions; a denial moves on
 * right away, while a grant is picked up when onResume runs. On older versions, and from the
 * secondary button, observeProfile is called directly. observeProfile loads the profile and
 * chooses the next screen by type, marking the permission as seen through the onboarding router
 * before leaving. Subscriptions are collected in disposables and disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.ui.view.AnchoredButton
import com.google.android.material.textview.MaterialTextView
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.tbruyelle.rxpermissions3.RxPermissions
import androidx.core.content.PermissionChecker
import databinding.NotificationPermissionBinding
import app.di.ActivityComponentImpl
import javax.inject.Provider
import timber.log.Timber
import permission.nav.ActivityRecognitionPermissionDestination
import app.common2.Marker2
import app.bootstrap.AppPermissions
import app.privacy.ProfileLoader
import dagger.internal.DoubleCheck
import app.analytics.user.UploadListenerHub
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.core.text.HtmlCompat
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings
import app.binding.StatusToolbarBinding

class NotificationPermissionActivity : BaseResumeActivity() {

    lateinit var analytics: UploadListenerHub

    lateinit var profileService: ProfileService

    lateinit var rxPermissionsProvider: Provider<RxPermissions>

    lateinit var onboardingRouter: Marker2

    lateinit var onboardingViewModel : ProfileLoader

    lateinit var runtimePermissionsManager: AppPermissions

    @JvmField val disposables = CompositeDisposable()

    /**
     * Inflation and the view checks run on first access, which is the setContentView call in
     * onCreate. The image, title and scroll view must exist but are not kept. viewId always holds
     * the id being looked up, so the exception names the first missing view.
     */
    private val binding: NotificationPermissionBinding by lazy {
        val view: View = layoutInflater.inflate(R.layout.activity_notification_permission, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var viewId = R.id.notification_permission_buttons
        val buttons = ViewBindings.findChildViewById<android.view.View>(view, viewId) as AnchoredButton?
        if (buttons != null) {
            viewId = R.id.notification_permission_description
            val description = ViewBindings.findChildViewById<android.view.View>(view, viewId) as MaterialTextView?
            if (description != null) {
                viewId = R.id.notification_permission_image_view
                if ((ViewBindings.findChildViewById<android.view.View>(view, viewId) as ImageView?) != null) {
                    viewId = R.id.notification_permission_title
                    if ((ViewBindings.findChildViewById<android.view.View>(view, viewId) as MaterialTextView?) != null) {
                        viewId = R.id.scroll_view
                        if ((ViewBindings.findChildViewById<android.view.View>(view, viewId) as ScrollView?) != null) {
                            viewId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, viewId)
                            if (toolbarView != null) {
                                StatusToolbarBinding.bind(toolbarView)
                                // Only the root, the anchored buttons and the description are
                                // stored in the binding; the other views were checked only for
                                // presence.
                                return@lazy NotificationPermissionBinding(view as ConstraintLayout, buttons, description)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = activityComponent as ActivityComponentImpl
        notificationHelper = component.appComponent.notificationHelper()
        analyticsEventLogger = component.appComponent.provideAnalytics()
        analytics = component.appComponent.provideAnalytics()
        profileService = component.appComponent.profileServiceProvider.get()
        rxPermissionsProvider = DoubleCheck.provider(component.rxPermissionsProvider)
        onboardingRouter = component.onboardingRouter()
        onboardingViewModel = component.onboardingViewModel()
        runtimePermissionsManager = component.appComponent.runtimePermissionsManagerProvider.get()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The description is the formatted string with the app name inserted, parsed as HTML with
        // flag 0, which is HtmlCompat's legacy mode.
        binding.description.text = HtmlCompat.fromHtml(
            getString(
                R.string.notifications_permission_description,
                getString(R.string.app_name_resource)
            ),
            0
        )

        binding.button.apply {
            setPrimaryButtonOnClickListener {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below
                // that there is nothing to request, so the flow continues at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A granted permission is picked up again in onResume
                    disposables.add(
                        rxPermissionsProvider.get().request(Manifest.permission.POST_NOTIFICATIONS)
                            .subscribe({ granted -> if (!granted) observeProfile() }, { Timber.e(it) })
                    )
                } else {
                    observeProfile()
                }
            }
            // The secondary text button continues without asking for the permission.
            setSecondaryTextButtonOnClickListener {
                observeProfile()
            }
        }
    }

    /**
     * Loads the profile asynchronously and routes by its type. This screen is itself the
     * notification step, so the order starts at battery optimization, then activity recognition,
     * then, for children only, accessibility setup and child education, then the main screen. An
     * unknown type or a load error is only logged and the activity stays open.
     */
    fun observeProfile() {

        disposables.add(onboardingViewModel.loadProfile().subscribe(
            { profile ->
                when (profile.type) {
                    ProfileType.Admin, ProfileType.Viewer -> {
                        when {
                            onboardingRouter.isBatteryOptimizationNeeded() -> {
                                navigateToScreen(R.string.BatteryPermissionSetupActivity)
                            }
                            onboardingRouter.isActivityRecognitionNeeded() -> {
                                val destination = ActivityRecognitionPermissionDestination()
                                onboardingRouter.markPermissionSeen()
                                launchCommand(destination)
                                finish()
                            }
                            else -> {
                                onboardingRouter.markPermissionSeen()
                                navigateToMain(true)
                                finish()
                            }
                        }
                    }
                    ProfileType.Child -> {
                        when {
                            onboardingRouter.isBatteryOptimizationNeeded() -> {
                                navigateToScreen(R.string.BatteryPermissionSetupActivity)
                            }
                            onboardingRouter.isActivityRecognitionNeeded() -> {
                                val destination = ActivityRecognitionPermissionDestination()
                                onboardingRouter.markPermissionSeen()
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
                                onboardingRouter.markPermissionSeen()
                                navigateToMain(true)
                                finish()
                            }
                        }
                    }
                    else -> {
                        Timber.d("Profile type is not available")
                    }
                }
            },
            {
                Timber.e(it)
            }
        ))
    }

    /**
     * Marks the permission screen as seen, opens the screen whose type is given by a string
     * resource id, and finishes so Back does not return here.
     */
    fun navigateToScreen(activity: Int) {
        onboardingRouter.markPermissionSeen()
        startActivityByType(activity)
        finish()
    }

    override fun afterContentViewSet() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after the base class's teardown cancels a profile load or permission request
        // still in flight, so no routing happens after destroy.
        disposables.dispose()
    }

    /**
     * On API 33 and later, the flow moves on at resume only if the permission is already granted.
     * For example, returning from the system dialog with Allow continues from here, while a denial
     * is handled by the request callback.
     */
    override fun onResume() {
        super.onResume()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(PermissionChecker.checkSelfPermission(runtimePermissionsManager.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED){
                observeProfile()
            }
        } else {
            // Below API 33 there is no runtime permission to check, so every resume routes onward
            // immediately.
            observeProfile()
        }
    }
}
