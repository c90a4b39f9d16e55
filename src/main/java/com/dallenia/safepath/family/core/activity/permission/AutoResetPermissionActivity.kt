/*
 * Explains the platform's automatic reset of unused app permissions, offering an allow-now button
 * and a do-not-show-again button, then carries onboarding forward once the app is exempt. On API
 * 30 and above, every resume checks isAutoRevokeWhitelisted, and when it is true, observeProfile
 * loads the profile and chooses the next onboarding screen from a fixed sequence of router checks.
 * Each branch that leaves the screen calls setAutoResetEnabled(false) on the router and then
 * finishes. The profile subscription is held in a CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.dallenia.safepath.family.core.activity.permission

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import presentation.BaseResumeActivity
import bindings.AutoResetBinding
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import permission.nav.ActivityRecognitionPermissionDestination
import app.di.ActivityComponentImpl
import app.homebase.ClickDispatcher
import app.homebase.DispatchingListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import common.DefaultOnboardingRouter as CallBlockState
import app.common2.ToolbarHelper
import app.privacy.ProfileLoader
import app.resources4.LayoutIds
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import parentalcontrol.timelimit.ClickRouter
import timber.log.Timber
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub

public class AutoResetPermissionActivity : BaseResumeActivity() {
  // Inflates the layout and binds the required views, failing on the first one that is missing
  private val binding: AutoResetBinding by lazy {
    val view = layoutInflater.inflate(LayoutIds.activity_auto_reset_permission, null, false)
    // The same id-tracking chain as the other screens: id always names the last view looked up, so
    // the exception reports the first missing one.
    var id = ViewIds.auto_reset_permission_allow_now_button
    val allowNowButton = ViewBindings.findChildViewById<Button>(view, id)
    if (allowNowButton != null) {
      id = ViewIds.auto_reset_permission_description
      val description = ViewBindings.findChildViewById<TextView>(view, id)
      if (description != null) {
        id = ViewIds.auto_reset_permission_do_not_show_again_button
        val doNotShowAgainButton = ViewBindings.findChildViewById<TextView>(view, id)
        if (doNotShowAgainButton != null) {
          id = ViewIds.auto_reset_permission_image_view
          // The image and the guideline are required to exist but are not kept in the binding.
          if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = ViewIds.auto_reset_permission_title
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
              id = ViewIds.button_guideline
              if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = ViewIds.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id)
                if (toolbar != null) {
                  StatusToolbarBinding.bind(toolbar)
                  return@lazy AutoResetBinding(
                      view as ConstraintLayout, allowNowButton, description, doNotShowAgainButton, title)
                }
              }
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * Collects the subscriptions made by observeProfile. After dispose in onDestroy, RxJava's
   * CompositeDisposable disposes anything added later straight away.
   */
  private val disposables = CompositeDisposable()

  lateinit var analytics: UploadListenerHub
  lateinit var onboardingViewModel: ProfileLoader
  lateinit var onboardingRouter: CallBlockState

  override fun afterContentViewSet() {
    val toolbarHelper = ToolbarHelper(this)
    toolbarHelper.colorRes = StyleResources.SafePath_Toolbar_Transparent_ColorC
    toolbarHelper.iconPadding = MenuResources.menu_skip_only
    toolbarHelper.menuListener = DispatchingListener(this, 10)
    toolbarHelper.applyToolbar()
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    val component = activityComponent as ActivityComponentImpl
    baseService = component.appComponent.baseService()
    analyticsEventLogger = component.appComponent.provideAnalytics()
    analytics = component.appComponent.provideAnalytics()
    component.appComponent.runtimePermissionsManagerProvider.get()
    onboardingViewModel = component.onboardingViewModel()
    // Cast to the aliased router type; a different implementation throws ClassCastException here.
    onboardingRouter = component.onboardingRouter() as CallBlockState
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    with(binding) {
      ViewCompat.setAccessibilityHeading(title, true)
      // The description string is formatted with the app name, then parsed as HTML in legacy mode
      // so its markup renders as styled text.
      description.text =
        HtmlCompat.fromHtml(
          getString(StringIds.auto_reset_permission_description, getString(StringIds.app_name_resource)),
          HtmlCompat.FROM_HTML_MODE_LEGACY)
      allowNowButton.setOnClickListener(ClickDispatcher(this@AutoResetPermissionActivity, 29))
      // The two buttons use different handlers: ClickDispatcher with code 29 and ClickRouter with
      // code 6.
      doNotShowAgainButton.setOnClickListener(ClickRouter(this@AutoResetPermissionActivity, 6))
    }
  }

  public override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  public override fun onResume() {
    super.onResume()
    // The page view is logged on every resume, including each return from the system settings.
    analytics.notifyEvent("AutoResetPermissionsPgView", null)
    // isAutoRevokeWhitelisted is only available from API 30 (R). On older devices, resuming never
    // advances onboarding; only the buttons and the toolbar can.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      if (packageManager.isAutoRevokeWhitelisted) {
        observeProfile()
      }
    }
  }

  /**
   * Loads the profile and opens the next onboarding step for its type; also the toolbar's skip
   * (DispatchingListener kind 10).
   */
  fun observeProfile() {
    // The subscriber has no scheduler set here, so it runs on whatever thread loadProfile emits
    // on. Errors are only logged and the screen stays open.
    disposables.add(
      onboardingViewModel.loadProfile()
        .subscribe(
          { profile: Profile ->
            when (profile.type) {
              // Admin and Viewer are checked in this order: location, battery, activity
              // recognition, then main. The first check that passes decides the next screen.
              ProfileType.Admin, ProfileType.Viewer -> {
                // Location is chosen only when both router checks return true. If either returns
                // false, the battery check is tried next.
                if ((onboardingRouter.shouldShowLocation()) && (onboardingRouter.isLocationGranted)) {
                  navigateAndFinish(StringIds.LocationPermissionActivity)
                } else if (onboardingRouter.shouldShowBattery()) {
                  navigateAndFinish(StringIds.BatteryPermissionSetupActivity)
                } else if (onboardingRouter.shouldShowActivityRecognition()) {
                  // This branch launches a destination command rather than a screen type, so it
                  // repeats the setAutoResetEnabled(false) and finish steps of navigateAndFinish
                  // inline.
                  val command = ActivityRecognitionPermissionDestination()
                  onboardingRouter.setAutoResetEnabled(false)
                  launchCommand(command)
                  finish()
                } else {
                  onboardingRouter.setAutoResetEnabled(false)
                  navigateToMain(true)
                  finish()
                }
              }
              // A child profile follows the same chain, with accessibility and child education
              // inserted before main. For example, if location, battery and activity recognition
              // all return false and shouldShowAccessibility returns true,
              // AccessibilitySetupActivity opens next.
              ProfileType.Child -> {
                if ((onboardingRouter.shouldShowLocation()) && (onboardingRouter.isLocationGranted)) {
                  navigateAndFinish(StringIds.LocationPermissionActivity)
                } else if (onboardingRouter.shouldShowBattery()) {
                  navigateAndFinish(StringIds.BatteryPermissionSetupActivity)
                } else if (onboardingRouter.shouldShowActivityRecognition()) {
                  val command = ActivityRecognitionPermissionDestination()
                  onboardingRouter.setAutoResetEnabled(false)
                  launchCommand(command)
                  finish()
                } else if (onboardingRouter.shouldShowAccessibility()) {
                  navigateAndFinish(StringIds.AccessibilitySetupActivity)
                } else if (onboardingRouter.shouldShowChildEducation()) {
                  navigateAndFinish(StringIds.ChildEducationActivity)
                } else {
                  onboardingRouter.setAutoResetEnabled(false)
                  navigateToMain(true)
                  finish()
                }
              }
              else -> Timber.d("Profile type is not available")
            }
          }, { error: Throwable -> Timber.e(error) }))
  }

  /**
   * Shared exit for the screen-type branches: disables the auto-reset flag on the router, starts
   * the screen for the given type id, then finishes this activity.
   */
  private fun navigateAndFinish(to: Int) {
    onboardingRouter.setAutoResetEnabled(false)
    startActivityByType(to)
    finish()
  }

  public companion object {
    const val defaultCode: Int = 0
  }
}
