/*
 * Shows a profile's email settings screen with two switch rows, one for daily and one for weekly
 * emails. onCreate first assigns its dependencies from the activity component, then starts three
 * Rx requests. One combines price plan values into switch states, one combines them into switch
 * visibility, and one loads the profile by profileId. Each result goes to its own handler object
 * that receives this activity, and all subscriptions share one CompositeDisposable disposed in
 * onDestroy.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.RxHelpers
import app.ui.binding2.EmailSettingsBinding
import com.avast.android.ui.view.list.SwitchRow
import app.common2.ToolbarHelper
import app.di.ActivityComponentImpl
import functions.Zippers
import app.profile.EmailSettingsErrorHandler
import app.profile.EmailSettingsProfileHandler
import app.profile.EmailSettingsSwitchConsumer
import app.profile.EmailSwitchVisibilityConsumer
import app.profile.ProfileUpdater
import profile.SharedPricePlanMapper
import profile.VisibilityPricePlanMapper
import profile.VisibilityZipper
import app.profile.WeeklyEmailErrorLogger
import app.profile.WeeklyEmailFailureLogger
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import presentation.BaseProfileActivity

class EmailSettingsActivity : BaseProfileActivity() {

  lateinit var viewModel: ProfileUpdater

  lateinit var analytics: UploadListenerHub

  /**
   * Used as the toolbar subtitle in afterContentViewSet; because it is lateinit, it must be
   * assigned before that runs.
   */
  lateinit var username: String

  /**
   * Built lazily on first access; the root must be a LinearLayout, and a missing switch or toolbar
   * throws a NullPointerException naming the first missing id in lookup order.
   */
  val binding: EmailSettingsBinding by lazy {
    val view = layoutInflater.inflate(LayoutIds.activity_email_settings, null, false)
    // On a missing view, id still holds the id that could not be found
    var id = ViewIds.daily_emails_switch
    run {
      val dailyEmailsSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchRow? ?: return@run null
      id = ViewIds.toolbar
      val toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as View? ?: return@run null
      StatusToolbarBinding.bindToolbarView(toolbar)
      id = ViewIds.weekly_emails_switch
      val weeklyEmailsSwitch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as SwitchRow? ?: return@run null
      EmailSettingsBinding(view as LinearLayout, dailyEmailsSwitch, weeklyEmailsSwitch)
    } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }
  private val disposables21 = io.reactivex.rxjava3.disposables.CompositeDisposable()

  /** The screen's subscriptions (disposed in onDestroy), under the name the toggle listeners use. */
  @JvmField
  val disposables = disposables21

  override fun afterContentViewSet() {
    ToolbarHelper(this).apply {
      colorRes = StyleResources.SafePath_Toolbar_ColorH_ColorC
      setTitleRes(StringIds.profile_settings_email_management)
      subtitle = username
      homeAsUpEnabled = true
    }.applyToolbar()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Dependencies are assigned before super.onCreate so that anything the base class runs during
    // that call can already read them.
    val component = activityComponent() as ActivityComponentImpl
    notificationHelper = component.appComponent.notificationHelper()
    analyticsEventLogger = component.appComponent.analytics()
    eventBus = component.appComponent.eventBusProvider.get()
    profileService = component.appComponent.profileServiceProvider.get()
    schedulerProvider = component.appComponent.schedulerProviderProvider.get()
    viewModel = ProfileUpdater(component.appComponent.profileServiceProvider.get(), component.appComponent.devicePlanLimitsProvider.get(), component.appComponent.deviceServiceProvider.get())
    analytics = component.appComponent.analytics()
    super.onCreate(savedInstanceState)

    // getCurrentPricePlan() is called once per stream, so each stream maps its own request.
    val pricePlanWeeklyEmailEnabledSingle = viewModel.pricePlanService.getCurrentPricePlan().map(SharedPricePlanMapper.dailyEmailAllowed)
    val pricePlanWeeklyEmailAllowedSingle = viewModel.pricePlanService.getCurrentPricePlan().map(SharedPricePlanMapper.dailyEmailEnabled)
    val profileWeeklyEmailStateSingle = viewModel.pricePlanService.getCurrentPricePlan()
    val sharedMapper = SharedPricePlanMapper.instance

    // Single.zip waits for all three price plan results and passes them to Zippers.switchStates.
    // If any one request fails, the whole zip fails and only WeeklyEmailErrorLogger runs, so
    // EmailSettingsSwitchConsumer never receives a value from this stream.
    disposables21.add(
      RxHelpers.e(
        io.reactivex.rxjava3.core.Single.zip(
          pricePlanWeeklyEmailEnabledSingle, pricePlanWeeklyEmailAllowedSingle,
          profileWeeklyEmailStateSingle.map(sharedMapper), Zippers.switchStates
        ),
        schedulerProvider
      ).subscribe(EmailSettingsSwitchConsumer(this), WeeklyEmailErrorLogger.instance)
    )

    // A second, independent pair of price plan requests feeds visibility, so switch state and
    // switch visibility arrive separately and in either order.
    disposables21.add(
      RxHelpers.e(
        io.reactivex.rxjava3.core.Single.zip(
          viewModel.pricePlanService.getCurrentPricePlan().map(sharedMapper),
          viewModel.pricePlanService.getCurrentPricePlan().map(VisibilityPricePlanMapper.instance),
          VisibilityZipper.instance
        ),
        schedulerProvider
      ).subscribe(EmailSwitchVisibilityConsumer(this), WeeklyEmailFailureLogger.instance)
    )

    // Loads the profile for the profileId held by the base class; both the success and failure
    // handlers hold this activity, so the dispose in onDestroy is what stops them from running
    // afterwards.
    disposables21.add(viewModel.loadProfile(profileId)
        .subscribe(EmailSettingsProfileHandler(this), EmailSettingsErrorHandler(this))
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing cancels all three requests. The public disposables field refers to this same
    // object, so anything added through it is disposed too.
    disposables21.dispose()
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, so each return to the screen counts as another page view.
    analytics.notifyEvent("EmailSettingsPgView", null)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
