/*
 * Runs the privacy-statement step of onboarding: the legal text is loaded into the page, and the
 * continue button is enabled only while the terms checkbox is ticked. Continue either registers
 * this phone under an invite code taken from the intent or goes straight to loading the profile.
 * Results of the registration arrive as EventBus events while the activity is started; success
 * triggers a device refresh and then the profile check. The profile check refreshes time-zone data
 * for child profiles and then routes to the first pending setup screen, or to the main screen.
 * Every failure path invalidates the session and shows a dialog that closes the activity when
 * dismissed.
 */
package com.dallenia.safepath.family.core.activity.privacy

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.di.ActivityComponentImpl
import com.dallenia.safepath.family.core.component.DrawableAlignedButton
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.JoinInviteAnalyticsEvent
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.device.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.binding.StatusToolbarBinding
import app.analytics.user.UploadListenerHub
import io.reactivex.rxjava3.functions.Consumer
import analytics.AnalyticsEvent2
import androidx.viewbinding.ViewBindings
import app.privacy.LegalTextBinder
import app.privacy.ProfileLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.apptentive.ApptentiveEventLogger
import session.SessionManager
import app.events.KeyedValue
import app.events.MessageEvent
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import app.resources4.R
import org.greenrobot.eventbus.ThreadMode
import permission.nav.ActivityRecognitionPermissionDestination
import app.common2.Marker2
import common.DefaultOnboardingRouter as OnboardingRouterImpl
import presentation.BaseActivity
import timber.log.Timber
import app.ui.binding2.PrivacyStatementBinding
import api.error.ErrorMapper
import api.error.ErrorType

open class PrivacyStatementActivity : BaseActivity() {

    /**
     * Supplies the device, account, pairing and parental-controls services, the scheduler provider
     * and loadProfile used throughout this class.
     */
    lateinit var onboardingViewModel: ProfileLoader

    /**
     * Declared as Marker2, but every use casts it to DefaultOnboardingRouter, so any other
     * implementation fails with ClassCastException at the first routing call.
     */
    lateinit var onboardingRouter: Marker2

    lateinit var analytics: UploadListenerHub

    lateinit var eventBus: EventBus

    lateinit var apptentiveRatingEngine: ApptentiveEventLogger

    lateinit var dataStore: SchedulerProvider

    lateinit var sessionManager: SessionManager

    /**
     * Read only after an isInitialized check, so the DeviceType analytics attribute is added only
     * when something has assigned it.
     */
    lateinit var deviceType: DeviceType

    /**
     * The guideline and checkbox container are only checked for presence; only the button, text,
     * checkbox and root are kept in the binding.
     */
    val viewBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_privacy_statement, null, false)
        val id = R.id.button_guideline
        if (ViewBindings.findChildViewById<Guideline>(view, id) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        val id1 = R.id.checkbox_container
        if (ViewBindings.findChildViewById<LinearLayout>(view, id1) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id1)))
        }

        val id2 = R.id.continue_button
        val continueButton = ViewBindings.findChildViewById<DrawableAlignedButton>(view, id2)
        if (continueButton == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
        }

        val id3 = R.id.terms_policy
        val termsPolicy = ViewBindings.findChildViewById<TextView>(view, id3)
        if (termsPolicy == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
        }

        val id4 = R.id.terms_policy_check_box
        val termsPolicyCheckBox = ViewBindings.findChildViewById<CheckBox>(view, id4)
        if (termsPolicyCheckBox == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
        }

        val id5 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<View>(view, id5)
        if (toolbar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
        }
        StatusToolbarBinding.bindToolbarView(toolbar)

        PrivacyStatementBinding(view as ConstraintLayout, continueButton, termsPolicy, termsPolicyCheckBox)
    }

    /**
     * Holds every subscription this screen starts and is disposed in onDestroy, so no Rx callback
     * touches a destroyed activity. A disposed CompositeDisposable also disposes anything added to
     * it later.
     */
    private val disposables = CompositeDisposable()

    /**
     * Its success and fail names are passed to analytics; when the extra is absent, both reports
     * receive null.
     */
    var joinInviteEvent: JoinInviteAnalyticsEvent? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the activity component
        val component = activityComponent as ActivityComponentImpl
        // All fields are assigned before super.onCreate, so they are already set for anything the
        // base class runs during its own onCreate.
        baseService = component.appComponent.baseService()
        analyticsEventLogger = component.appComponent.analytics()
        onboardingViewModel = component.onboardingViewModel()
        onboardingRouter = component.onboardingRouter()
        analytics = component.appComponent.analytics()
        eventBus = component.appComponent.eventBusProvider.get()
        apptentiveRatingEngine = component.appComponent.apptentiveRatingEngineProvider.get()
        dataStore = component.appComponent.dataStoreProvider.get()
        // The provider's result is cast, so a different session type fails here at startup.
        sessionManager = component.appComponent.sessionManagerProvider.get() as SessionManager
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)

        // Loads asynchronously; the page shows whatever text the layout holds until
        // LegalTextBinder receives the documents.
        setLegalAgreementsText()

        // Copies the legal text onto the checkbox, so accessibility services announce the terms
        // when the checkbox is focused.
        viewBinding.termsPolicyCheckBox.contentDescription = viewBinding.termsPolicy.text
        // The button follows the checkbox state from the first change onward; before any change,
        // its state comes from the layout.
        viewBinding.termsPolicyCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> viewBinding.continueButton.isEnabled = isChecked }
        viewBinding.continueButton.setOnClickListener {
            registerInvitedDevice()
        }
        joinInviteEvent = intent.getSerializableExtra("EXTRA_INVITE_TYPE") as JoinInviteAnalyticsEvent?
    }

    /**
     * Joined by invite code (JoinInviteActivity): the device the parent's invite made, saved under the code
     * (app/invite/ProfileDeviceCreator), is loaded and this phone registered under its name; DEVICE_REGISTERED
     * then routes on. The joined account (EXTRA_ACCOUNT_ID) is saved and refreshed first, as a sign-in with a password
     * does before the registration: the registration's device save reads the account's plan. Without a code the profile check runs straight away.
     */
    fun registerInvitedDevice() {
        // When there is no invite code, the method returns the profile check's result, skipping
        // account and device setup entirely.
        val otpCode = intent.getStringExtra("EXTRA_OTP_CODE") ?: return checkProfileAndNavigate()
        val deviceService = onboardingViewModel.deviceService
        setLoadingVisible(true, null)
        val accountService = onboardingViewModel.accountService
        // The steps run strictly in order: save the account built from the intent's account ID,
        // refresh it, refresh the device for the code, then fetch that device. Any error skips the
        // remaining steps and goes to ErrorHandler.
        disposables.add(RxHelpers.e(accountService.updateAccount(Account.from(intent.getStringExtra("EXTRA_ACCOUNT_ID"))).andThen(accountService.refresh())
            .andThen(deviceService.refreshDevice(otpCode)).andThen(deviceService.fetchDeviceById(otpCode)), onboardingViewModel.schedulerProvider)
            .doFinally(app.callback.DispatchRunnable2(this, 27))
            .subscribe(app.privacy.DeviceSetupHandler<Any>(this), app.privacy.ErrorHandler<Any>(this)))
    }

    final override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: MessageEvent) {
        // A MessageEvent with this message means registration succeeded; a KeyedValue with the
        // same key means it failed.
        if ("DEVICE_REGISTERED" == event.message) {
            analytics.notifySuccess(joinInviteEvent?.success, AnalyticsEvent2(13).apply { if (::deviceType.isInitialized) put("DeviceType", deviceType.toString()) })
            analytics.notifySuccess("join_group", AnalyticsEvent2(13).apply { put("group_id", "") })
            // The success reports and the rating event are sent before the refresh below, so they
            // are logged even if that refresh then fails.
            apptentiveRatingEngine.logEvent("InviteSmartPhoneCodeSuccess")
            // The joined account is saved and refreshed (its profiles pulled in) and this phone's data patched before the routing reads its profile.
            disposables.add(RxHelpers.e(Single.defer { app.privacy.DeviceRefresher<Any, Any>(onboardingViewModel, intent.getStringExtra("EXTRA_ACCOUNT_ID")!!).apply(onboardingViewModel.deviceService.get()) as Single<Device> }, onboardingViewModel.schedulerProvider)
                .subscribe({ checkProfileAndNavigate() }, app.privacy.ErrorHandler<Any>(this)))
        }
    }

    final override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the screen counts as another page view.
        analytics.notifyEvent("PrivacyStatementPgView", null)
    }

    final override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so registration results posted while the
        // activity is stopped are not received by it.
        eventBus.register(this)
    }

    final override fun onStop() {
        super.onStop()
        // The isRegistered guard keeps unregister from being called on a subscriber that is not
        // registered.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: KeyedValue) {
        // Reports the failure name and shows the error carried in the event's value.
        if ("DEVICE_REGISTERED" == event.key) {
            analytics.notifyFailure(joinInviteEvent?.fail)
            showError(event.value)
        }
    }

    private fun setLegalAgreementsText() {
        val viewModel = onboardingViewModel
        // Both pairingService and the legal-documents call are forced non-null, so either being
        // null throws before anything is subscribed.
        val sponsorName = RxHelpers.e(viewModel.pairingService!!.getLegalDocuments()!!, viewModel.schedulerProvider)
        // A failed legal document lookup is only logged.
        val observer = ConsumerSingleObserver(LegalTextBinder(this), Consumer<Throwable>(Timber.Forest::e))
        sponsorName.subscribe(observer)
        // The observer is added after subscribing, so it is still disposed with the rest in
        // onDestroy.
        disposables.add(observer)
    }

    fun checkProfileAndNavigate() {
        // Load profile, then the time-zone step, then routing. doFinally hides the loading
        // indicator on both success and error, including the path that skips registration. Errors
        // are mapped to an ErrorType for showError.
        disposables.add(onboardingViewModel.loadProfile()
            .flatMap { profile -> checkTimeZone(profile) }
            .doFinally { setLoadingVisible(false, null) }
            .subscribe(this::checkForQualPermissions) { showError(ErrorMapper.errorTypeOf(it)) })
    }

    private fun checkTimeZone(profile: Profile): Single<Profile> {
        val viewModel = onboardingViewModel
        // Only child profiles fetch time-zone info; ignoreElement drops the value, so only
        // completion or failure matters, and a failure reaches showError. Other profile types pass
        // through immediately.
        val timeZoneRefresh: Completable = if (profile.type == ProfileType.Child) {
            RxHelpers.b(viewModel.parentalControlsService.getTimeZoneInfo().ignoreElement(), viewModel.schedulerProvider)
        } else {
            CompletableEmpty.INSTANCE
        }
        return timeZoneRefresh.andThen(Single.just(profile))
    }

    private fun checkForQualPermissions(profile: Profile) {
        // The first true check wins. For example, an Admin with no auto-reset prompt pending but
        // location pending goes to LocationPermissionActivity, and battery and the later checks
        // are never asked. Profiles that are neither Admin, Viewer nor Child are only logged and
        // stay on this screen.
        when (profile.type) {
            ProfileType.Admin, ProfileType.Viewer -> when {
                (onboardingRouter as OnboardingRouterImpl).shouldShowAutoResetPermission() -> navigateTo(R.string.AutoResetPermissionActivity)
                (onboardingRouter as OnboardingRouterImpl).shouldShowLocationPermission() -> navigateTo(R.string.LocationPermissionActivity)
                (onboardingRouter as OnboardingRouterImpl).shouldShowBatteryPermission() -> navigateTo(R.string.BatteryPermissionSetupActivity)
                (onboardingRouter as OnboardingRouterImpl).shouldShowActivityRecognitionPermission() -> {
                    val destination = ActivityRecognitionPermissionDestination()
                    (onboardingRouter as OnboardingRouterImpl).setFinishedOnboarding()
                    launchCommand(destination)
                    finish()
                }
                else -> {
                    (onboardingRouter as OnboardingRouterImpl).setFinishedOnboarding()
                    navigateToMain(true)
                    finish()
                }
            }

            // Child profiles check VPN setup first, and only they can reach the accessibility and
            // child-education screens.
            ProfileType.Child -> when {
                (onboardingRouter as OnboardingRouterImpl).canSetupVpn() -> navigateTo(R.string.VpnSetupActivity)
                (onboardingRouter as OnboardingRouterImpl).shouldShowAutoResetPermission() -> navigateTo(R.string.AutoResetPermissionActivity)
                (onboardingRouter as OnboardingRouterImpl).shouldShowLocationPermission() -> navigateTo(R.string.LocationPermissionActivity)
                (onboardingRouter as OnboardingRouterImpl).shouldShowBatteryPermission() -> navigateTo(R.string.BatteryPermissionSetupActivity)
                (onboardingRouter as OnboardingRouterImpl).shouldShowActivityRecognitionPermission() -> {
                    val destination = ActivityRecognitionPermissionDestination()
                    (onboardingRouter as OnboardingRouterImpl).setFinishedOnboarding()
                    launchCommand(destination)
                    finish()
                }
                (onboardingRouter as OnboardingRouterImpl).shouldShowAccessibilitySetup() -> navigateTo(R.string.AccessibilitySetupActivity)
                (onboardingRouter as OnboardingRouterImpl).shouldShowChildEducation() -> {
                    navigateTo(R.string.ChildEducationActivity)
                }
                else -> {
                    (onboardingRouter as OnboardingRouterImpl).setFinishedOnboarding()
                    navigateToMain(true)
                    finish()
                }
            }

            else -> Timber.d("Profile type is not available")
        }
    }

    /**
     * destination is a string resource ID that startActivityByType resolves; this screen always
     * finishes after starting it.
     */
    fun navigateTo(destination: Int) {
        (onboardingRouter as OnboardingRouterImpl).setFinishedOnboarding()
        startActivityByType(destination)
        finish()
    }

    override fun showError(type: ErrorType?) {
        // The session is invalidated and loading hidden even when the activity is already
        // finishing.
        sessionManager.invalidateSession()
        setLoadingVisible(false, null)
        // The dialog is skipped while finishing, because showing it on a closing activity would be
        // pointless.
        if (!isFinishing) {
            when (type) {
                // FORCE_LOGOUT is shown with the code-not-found message; all types other than the
                // two listed, and null, get the unknown-error message.
                ErrorType.FORCE_LOGOUT ->
                    showErrorDialog(getString(R.string.privacy_statement_code_not_found_error))

                ErrorType.NO_CONNECTION ->
                    showErrorDialog(getString(R.string.error_no_connection))
                else -> showErrorDialog(getString(R.string.join_invite_code_unknown_error))
            }
        }
    }

    fun showErrorDialog(message: String) {
        // Dismissing any error dialog closes the activity, so every error ends this screen.
        showMessageDialog(message).setOnDismissListener { finish() }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Final and empty, so subclasses cannot add work after the content view is set.
     */
    final override fun afterContentViewSet() {
        // Left blank intentionally.
    }
}
