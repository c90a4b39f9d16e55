/*
 * Prompts the user to change the battery optimization setting, with a change-now button and a skip
 * button, and continues onboarding after setup is marked done. While setupCompleted is false, each
 * resume only logs a page view. Once markSetupDone has set it, the next resume reads the profile
 * synchronously and routes onward. Admin and Viewer profiles go to activity recognition or the
 * main screen; child profiles go to activity recognition, accessibility, child education or main.
 * Every exit passes through markSetupDone, which records two Once tags.
 */
package com.dallenia.safepath.family.core.activity.permission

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
import bindings.BatteryPermissionSetupBinding
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.ProfileService
import permission.nav.ActivityRecognitionPermissionDestination
import app.di.ActivityComponentImpl
import jonathanfinerty.once.Once
import app.ui.click.ClickHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import common.DefaultOnboardingRouter as CallBlockState
import app.bootstrap.BatteryOptimizationHelper
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import parentalcontrol.timelimit.ClickRouter
import timber.log.Timber
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub

public class BatteryPermissionSetupActivity : BaseResumeActivity() {
  // Inflates the layout and binds the required views, failing on the first one that is missing
  private val binding: BatteryPermissionSetupBinding by lazy {
    val view = layoutInflater.inflate(LayoutIds.activity_battery_permission_setup, null, false)
    // The same id-tracking chain: id names the view being looked up, so a failure reports the
    // first missing required view.
    var id = ViewIds.battery_permission_setup_change_now
    val changeNowButton = ViewBindings.findChildViewById<Button>(view, id)
    if (changeNowButton != null) {
      id = ViewIds.battery_permission_setup_desc
      val description = ViewBindings.findChildViewById<TextView>(view, id)
      if (description != null) {
        id = ViewIds.battery_permission_setup_logo
        // The logo and the guideline must exist but are not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
          id = ViewIds.battery_permission_setup_skip
          val skipButton = ViewBindings.findChildViewById<TextView>(view, id)
          if (skipButton != null) {
            id = ViewIds.battery_permission_setup_title
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
              id = ViewIds.button_guideline
              if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = ViewIds.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id)
                if (toolbar != null) {
                  StatusToolbarBinding.bind(toolbar)
                  return@lazy BatteryPermissionSetupBinding(
                      view as ConstraintLayout, changeNowButton, description, skipButton, title)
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

  private val disposables = CompositeDisposable()

  lateinit var analytics: UploadListenerHub
  lateinit var batteryHelper: BatteryOptimizationHelper
  lateinit var onboardingRouter: CallBlockState
  lateinit var profileService: ProfileService

  /**
   * This is a plain field, so recreating the activity resets it to false, and resumes after that
   * only log the page view until markSetupDone runs again.
   */
  private var setupCompleted: Boolean = false

  /**
   * No toolbar configuration is applied on this screen.
   */
  override fun afterContentViewSet() {}

  public override fun onCreate(savedInstanceState: Bundle?) {
    val component = activityComponent as ActivityComponentImpl
    baseService = component.appComponent.baseService()
    analyticsEventLogger = component.appComponent.provideAnalytics()
    component.onboardingViewModel()
    onboardingRouter = component.onboardingRouter() as CallBlockState
    analytics = component.appComponent.provideAnalytics()
    batteryHelper = component.batteryOptimizationHelperProvider.get()
    profileService = component.appComponent.profileServiceProvider.get()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    with (binding) {
      ViewCompat.setAccessibilityHeading(title, true)
      description.text =
        HtmlCompat.fromHtml(
          getString(StringIds.battery_permission_setup_description, getString(StringIds.app_name_resource)),
          HtmlCompat.FROM_HTML_MODE_LEGACY)

      // Change-now goes through ClickHandler with code 0; skip goes through ClickRouter with code
      // 7.
      changeNowButton.setOnClickListener(ClickHandler(this@BatteryPermissionSetupActivity, 0))
      skipButton.setOnClickListener(ClickRouter(this@BatteryPermissionSetupActivity, 7))
    }
  }

  public override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  public override fun onResume() {
    super.onResume()
    if (setupCompleted) {
      // The profile is read synchronously. When it is null, the screen stays open with
      // setupCompleted still true, so the next resume tries the read again.
      val profile: Profile? = profileService.get()
      if (profile == null) {
        Timber.d("Profile is null")
        return
      }
      // Profile types other than Admin, Viewer and Child match neither branch, so the resume does
      // nothing and the screen stays open.
      if (profile.type == ProfileType.Admin || profile.type == ProfileType.Viewer) {
        if (onboardingRouter.shouldShowActivityRecognition()) {
          val command = ActivityRecognitionPermissionDestination()
          markSetupDone()
          launchCommand(command)
          finish()
        } else {
          finishWithRoute()
        }
      } else if (profile.type == ProfileType.Child) {
        // A child profile is checked in this order: activity recognition, accessibility, child
        // education, then main. For example, if activity recognition returns false and
        // accessibility returns true, AccessibilitySetupActivity opens.
        if (onboardingRouter.shouldShowActivityRecognition()) {
          val command = ActivityRecognitionPermissionDestination()
          markSetupDone()
          launchCommand(command)
          finish()
        } else if (onboardingRouter.shouldShowAccessibility()) {
          markSetupDone()
          startActivityByType(StringIds.AccessibilitySetupActivity)
          finish()
        } else if (onboardingRouter.shouldShowChildEducation()) {
          markSetupDone()
          startActivityByType(StringIds.ChildEducationActivity)
          finish()
        } else {
          finishWithRoute()
        }
      }
    } else {
      // The page view is logged only before setup is marked done, not on the routing resume.
      analytics.notifyEvent("BatteryOptimizationPgView", null)
    }
  }

  /**
   * Records both Once tags and sets setupCompleted, which makes the next onResume route onward
   * instead of only logging.
   */
  fun markSetupDone() {
    // Fails fast when the router has not been injected
    onboardingRouter
    Once.markDone("ONCE_CHECK_BATTERY_OPTIMIZATION_SETUP")
    Once.markDone("ONCE_REMEMBER_LAST_SEEN_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG")
    setupCompleted = true
  }

  /**
   * Marks setup done, opens the main screen and finishes; used when no further onboarding check
   * passes.
   */
  private fun finishWithRoute() {
    markSetupDone()
    navigateToMain(true)
    finish()
  }

  public companion object {
    const val requestCode: Int = 0
  }
}
