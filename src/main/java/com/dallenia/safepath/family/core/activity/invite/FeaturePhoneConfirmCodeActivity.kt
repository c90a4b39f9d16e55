/*
 * Runs the screen where the code sent to a feature phone is entered. onCreate takes its
 * dependencies from the activity component and builds the view binding from the inflated layout.
 * It then reads launch flags from the intent and loads the device named by EXTRA_DEVICE_UDID off
 * the main thread. That device or its error is handed to DeviceDataHandler or ErrorFinishHandler.
 * Clicks and text changes go to dispatcher and watcher objects built with this activity. The
 * single subscription lives in disposables until onDestroy, and hideSkipButton decides both the
 * toolbar setup and what back does.
 */
package com.dallenia.safepath.family.core.activity.invite

import androidx.core.view.ViewCompat
import app.analytics.user.UploadListenerHub
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.apptentive.ApptentiveEventLogger
import app.binding.StatusToolbarBinding
import app.ui.clicks.ClickDispatcher
import com.dallenia.safepath.family.core.R
import app.ui.binding2.TimeLimitsBinding
import app.device.Constants
import app.di.ActivityComponentImpl
import app.common2.ToolbarHelper
import app.homebase.ClickDispatcher as HomebaseClickDispatcher
import app.invite.ConfirmCodeTextWatcher
import app.invite.DeviceDataHandler
import app.invite.ErrorFinishHandler
import app.invite.ParentalConsentViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import listeners.NavigationClick
import androidx.core.text.HtmlCompat
import presentation.BaseResumeActivity
import androidx.viewbinding.ViewBindings

open class FeaturePhoneConfirmCodeActivity : BaseResumeActivity() {

    /**
     * Assigned in onCreate before super.onCreate; viewModel reads it on first access, so touching
     * viewModel any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analytics: UploadListenerHub

    lateinit var apptentiveRatingEngine: ApptentiveEventLogger

    /**
     * Created on first use, which in this class is the device fetch at the end of onCreate; the
     * provider hands back the same instance to this activity across configuration changes.
     */
    val viewModel: ParentalConsentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ParentalConsentViewModel::class.java)
    }

    /**
     * Holds the device fetch started in onCreate so onDestroy can cancel it; once disposed,
     * anything later added to it is disposed at once.
     */
    @JvmField val disposables = CompositeDisposable()

    /**
     * Launch flags read from the intent in onCreate, each false when its extra is absent;
     * hideSkipButton also drives the toolbar setup and the back behaviour below.
     */
    var onboardingFlow = false
    var fromMain = false
    var hideSkipButton = false
    /**
     * Filled from EXTRA_DEVICE_UDID in onCreate, or left empty when that extra is absent.
     */
    var deviceUdid = ""
    var phoneNumber = ""

    /** When set, a confirmed code closes this screen with RESULT_OK instead of moving on (FeaturePhoneConfirmRunnable). */
    @JvmField var closeOnSuccess = false

    /** When set (and closeOnSuccess is not), a confirmed code opens the invite success screen. */
    @JvmField var showInviteSuccess = false

    /** Finishes with RESULT_OK or RESULT_CANCELED. */
    fun finishWithResult(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    lateinit var binding: TimeLimitsBinding

    /**
     * Dependencies are pulled from the activity component before super.onCreate so they are
     * already set while the base class's onCreate runs.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = activityComponent() as ActivityComponentImpl
        notificationHelper = activityComponent.applicationComponent.notificationHelper()
        analyticsEventLogger = activityComponent.applicationComponent.analytics()
        viewModelFactory = activityComponent.applicationComponent.viewModelFactoryProvider.get()
        analytics = activityComponent.applicationComponent.analytics()
        apptentiveRatingEngine = activityComponent.applicationComponent.apptentiveRatingEngineProvider.get()
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(
            R.layout.activity_feature_phone_confirm_code, null, false
        )
        // Each required child view is looked up in turn; the first missing one is reported below.
        var missingId = R.id.confirm_invite_button
        val confirmInviteButton = ViewBindings.findChildViewById<Button>(view, missingId)
        if (confirmInviteButton != null) {
            missingId = R.id.feature_phone_confirm_code_edit_text
            val featurePhoneConfirmCodeEditText = ViewBindings.findChildViewById<EditText>(view, missingId)
            if (featurePhoneConfirmCodeEditText != null) {
                missingId = R.id.feature_phone_confirm_resend_code_text_view
                val featurePhoneConfirmResendCodeTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (featurePhoneConfirmResendCodeTextView != null) {
                    missingId = R.id.feature_phone_confirm_subtitle_text_view
                    val featurePhoneConfirmSubtitleTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (featurePhoneConfirmSubtitleTextView != null) {
                        missingId = R.id.feature_phone_confirm_title_text_view
                        val featurePhoneConfirmTitleTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (featurePhoneConfirmTitleTextView != null) {
                            missingId = R.id.message_not_send_text_view
                            val messageNotSendTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (messageNotSendTextView != null) {
                                missingId = R.id.toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                                if (toolbarView != null) {
                                    // Throws ClassCastException, not the missing-view error below,
                                    // if the view found under this id is not a Toolbar.
                                    val toolbar = toolbarView as Toolbar
                                    binding = TimeLimitsBinding(
                                        view as ConstraintLayout,
                                        confirmInviteButton,
                                        featurePhoneConfirmCodeEditText,
                                        featurePhoneConfirmResendCodeTextView,
                                        featurePhoneConfirmSubtitleTextView,
                                        featurePhoneConfirmTitleTextView,
                                        messageNotSendTextView,
                                        StatusToolbarBinding(
                                            toolbar, toolbar, 10
                                        ),
                                        0
                                    )
                                    onboardingFlow =
                                        getIntent().getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
                                    fromMain =
                                        getIntent().getBooleanExtra("EXTRA_FROM_MAIN", false)
                                    hideSkipButton =
                                        getIntent().getBooleanExtra("EXTRA_HIDE_SKIP_BUTTON", false)
                                    getIntent().getLongExtra(
                                        "EXTRA_PROFILE_ID",
                                        Constants.UNKNOWN_PROFILE_ID
                                    )

                                    setContentView(binding.root)
                                    // Lets the window shrink when the keyboard opens, so the code
                                    // field and button can stay visible instead of being covered.
                                    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                                    // Marks the binding's middleItem as an accessibility heading;
                                    // the lines after it hand the button, the title view and the
                                    // code field to dispatcher and watcher objects built with this
                                    // activity.
                                    ViewCompat.setAccessibilityHeading(binding.middleItem as TextView, true)

                                    (binding.leadingItem as Button)
                                        .setOnClickListener(ClickDispatcher(this, 19))

                                    (binding.titleView as TextView)
                                        .setOnClickListener(HomebaseClickDispatcher(this, 9))

                                    (binding.contentView as EditText)
                                        .addTextChangedListener(ConfirmCodeTextWatcher(this))

                                    onboardingFlow =
                                        getIntent().getBooleanExtra("EXTRA_ONBOARDING_FLOW", false)
                                    // A missing extra gives an empty string, and the fetch below
                                    // is still made with it.
                                    deviceUdid = getIntent().getStringExtra("EXTRA_DEVICE_UDID") ?: ""
                                    // The lookup runs on the io scheduler and its result or error
                                    // is delivered on the main thread, where DeviceDataHandler or
                                    // ErrorFinishHandler receive this activity.
                                    disposables.add(
                                        viewModel.deviceService.fetchDeviceById(deviceUdid)
                                            .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                                            .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                                            .subscribe(DeviceDataHandler(this), ErrorFinishHandler(this))
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then holds that view's id, and
        // its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Disposing after super.onDestroy keeps the device fetch from calling its handlers on a
        // destroyed activity.
        disposables.dispose()
    }

    final override fun onResume() {
        super.onResume()

        // Runs on every resume, so the page view is logged each time the screen comes back to the
        // foreground, not only once.
        analytics.notifyEvent("InvitationCodeVerificationPgView", null)
    }

    final override fun afterContentViewSet() {
        with(ToolbarHelper(this)) {
            // With the skip button shown, the toolbar gets the invite menu and a navigation
            // listener; otherwise it gets only the up arrow.
            if (!hideSkipButton) {
                menuRes = R.menu.menu_activity_invite_smartphone
                navigationListener = NavigationClick(this@FeaturePhoneConfirmCodeActivity, 21)
            } else {
                homeAsUpEnabled = true
            }
            applyToolbar()
        }
    }

    @Deprecated("Deprecated in Java")
    final override fun onBackPressed() {
        // With the skip button hidden, back pops only this screen; otherwise finishAffinity closes
        // this activity and every activity below it in the task that shares its affinity.
        if (hideSkipButton) {
            super.onBackPressed()
        } else {
            finishAffinity()
        }
    }

    fun showConfirmSubtitle(number: String) {
        // The number fills the resource's format placeholder, and the result is parsed as HTML
        // with flags 0, the legacy mode, so markup in the string resource shows as styled text.
        with(getString(R.string.family_add_featurephone_enter_confirm_code, number)
                .let { HtmlCompat.fromHtml(it, 0) }) {
            binding.limitValueText.setText(this)
        }
    }

    /**
     * Branch of ConfirmCodeErrorHandler per ErrorType ordinal: 1 for an invalid code, 2 for a device
     * that is already registered, 0 for every other type.
     */
    object OtpErrorMapping {
        @JvmField
        val switchMap = IntArray(api.error.ErrorType.values().size).apply {
            this[api.error.ErrorType.INVALID_OTP.ordinal] = 1
            this[api.error.ErrorType.DEVICE_ALREADY_REGISTERED.ordinal] = 2
        }
    }
}
