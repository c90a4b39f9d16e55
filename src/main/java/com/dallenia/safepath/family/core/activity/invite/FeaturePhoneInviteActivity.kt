/*
 * Runs the form that registers a feature phone as a device of a profile. onCreate takes its
 * dependencies from the activity component and builds the binding. It reads the contact and
 * profile id from the intent and wires a PhoneNumberInput helper plus a shared
 * PhoneNumberTextWatcher to the number and name fields; a given contact pre-fills both.
 * sendInvitation saves a Device whose udid is the number in E.164 form and shows progress while
 * the request runs. On success it opens FeaturePhoneConfirmCodeActivity with the new udid and
 * profile; failures are routed by ErrorType to an upsell flow, a string-resource message or
 * queryWithParams.
 */
package com.dallenia.safepath.family.core.activity.invite

import androidx.core.view.ViewCompat
import app.analytics.user.UploadListenerHub
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.apptentive.ApptentiveEventLogger
import app.binding.StatusToolbarBinding
import app.callback.DispatchRunnable2
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.UIContact
import com.dallenia.safepath.family.core.data.service.AppSettings
import app.ui.binding2.PhoneNumberBinding
import app.ui.binding2.TimeLimitsBinding
import app.device.Constants
import device.SchedulerProvider
import app.device.TelephonyUtils
import app.di.ActivityComponentImpl
import api.error.ErrorMapper
import api.error.ErrorType
import analytics.AnalyticsEvent2
import app.common2.PhoneNumberInput
import app.common2.ToolbarHelper
import app.homebase.ClickDispatcher as HomebaseClickDispatcher
import app.invite.DeviceInviteViewModel
import app.invite.DeviceUdidMapper
import app.invite.PhoneNumberTextWatcher
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import app.profile.ProfileViewModel3
import presentation.BaseActivity
import androidx.viewbinding.ViewBindings

/**
 * This activity allows user to invite feature phone and provide device/nick name.
 * (Invitation may be sent WITH contact or manually with a phone number).
 * Depending on whether the "EXTRA_CONTACT" extra is provided or not.
 */
open class FeaturePhoneInviteActivity : BaseActivity() {

    /**
     * All assigned in onCreate before super.onCreate and uninitialised until then; the lazy view
     * models below need viewModelFactory to be set first.
     */
    lateinit var clientConfigurationService: AppSettings
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var apptentiveRatingEngine: ApptentiveEventLogger
    lateinit var analytics: UploadListenerHub
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models come from the same factory; viewModel supplies the device service used by
     * sendInvitation and the configuration service used when parsing a contact's number.
     */
    val viewModel: DeviceInviteViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DeviceInviteViewModel::class.java)
    }

    val deviceViewModel: ProfileViewModel3 by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileViewModel3::class.java)
    }

    /**
     * Holds the save request started by sendInvitation; disposed in onDestroy.
     */
    @JvmField val disposables = CompositeDisposable()

    /**
     * Set from EXTRA_PROFILE_ID in onCreate, keeping UNKNOWN_PROFILE_ID when the extra is missing;
     * sendInvitation takes its profile id as a parameter instead of reading this field.
     */
    @JvmField var profileId: Long = Constants.UNKNOWN_PROFILE_ID
    /**
     * Non-null only when the intent carried EXTRA_CONTACT, in which case the name and number
     * fields are pre-filled.
     */
    var contact: UIContact? = null
    lateinit var phoneNumberViewHelper: PhoneNumberInput

    lateinit var binding: TimeLimitsBinding

    /**
     * Always shows the up arrow and the title, whereas the confirm-code screen changes its toolbar
     * with hideSkipButton.
     */
    final override fun afterContentViewSet() {
        with(ToolbarHelper(this)) {
            homeAsUpEnabled = true
            showTitle = true
            applyToolbar()
        }
    }

    /**
     * As on the confirm-code screen, dependencies are taken from the component first so the base
     * class's onCreate and the lazy view models find them set.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = this.activityComponent() as ActivityComponentImpl

        notificationHelper = activityComponent.applicationComponent.notificationHelper()
        analyticsEventLogger = activityComponent.applicationComponent.analytics()
        // The provider's value is cast to AppSettings, so any other type fails here with
        // ClassCastException.
        clientConfigurationService =
            activityComponent.applicationComponent.clientConfigurationServiceProvider.get() as AppSettings
        schedulerProvider = activityComponent.applicationComponent.schedulerProviderProvider.get()
        apptentiveRatingEngine = activityComponent.applicationComponent.apptentiveRatingEngineProvider.get()
        analytics = activityComponent.applicationComponent.analytics()
        viewModelFactory = activityComponent.applicationComponent.viewModelFactoryProvider.get()

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(
            R.layout.activity_invite_feature_phone, null, false
        )
        // Each required child view is looked up in turn; the first missing one is reported below.
        var missingId = R.id.feature_phone_invite_description_text_view
        val featurePhoneInviteDescriptionTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (featurePhoneInviteDescriptionTextView != null) {
            missingId = R.id.feature_phone_invite_title_text_view
            val featurePhoneInviteTitleTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (featurePhoneInviteTitleTextView != null) {
                missingId = R.id.feature_phone_name_edit_text
                val featurePhoneNameEditText = ViewBindings.findChildViewById<EditText>(view, missingId)
                if (featurePhoneNameEditText != null) {
                    missingId = R.id.phone_number_container
                    val phoneNumberContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                    if (phoneNumberContainer != null) {
                        missingId = R.id.send_feature_phone_invite_button
                        val sendFeaturePhoneInviteButton = ViewBindings.findChildViewById<Button>(view, missingId)
                        if (sendFeaturePhoneInviteButton != null) {
                            missingId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                            if (toolbarView != null) {
                                val toolbar = toolbarView as Toolbar
                                val toolbarBinding = StatusToolbarBinding(
                                    toolbar,
                                    toolbar,
                                    10
                                )
                                // Looked up after the toolbar; the included number view is then
                                // bound through PhoneNumberBinding.bind.
                                missingId = R.id.view_phone_number
                                val viewPhoneNumber = ViewBindings.findChildViewById<View>(view, missingId)
                                if (viewPhoneNumber != null) {
                                    val phoneNumberBinding = PhoneNumberBinding.bind(
                                        viewPhoneNumber
                                    )
                                    binding = TimeLimitsBinding(
                                        view as ConstraintLayout,
                                        featurePhoneInviteDescriptionTextView,
                                        featurePhoneInviteTitleTextView,
                                        featurePhoneNameEditText,
                                        phoneNumberContainer,
                                        sendFeaturePhoneInviteButton,
                                        toolbarBinding,
                                        phoneNumberBinding
                                    )

                                    setContentView(binding.root)

                                    // getParcelableExtra returns null when the extra is absent,
                                    // which leaves both fields empty for manual entry.
                                    contact =
                                        getIntent().getParcelableExtra(
                                            "EXTRA_CONTACT"
                                        )
                                    profileId = getIntent().getLongExtra(
                                        "EXTRA_PROFILE_ID",
                                        Constants.UNKNOWN_PROFILE_ID
                                    )

                                    ViewCompat.setAccessibilityHeading(
                                        binding.limitValueText,
                                        true
                                    )

                                    // The helper is bound to the binding's middleItem container
                                    // and its trailingItem number view. A single
                                    // PhoneNumberTextWatcher is registered both with the helper
                                    // and on the name field, so edits to either field reach the
                                    // same watcher.
                                    phoneNumberViewHelper =
                                        PhoneNumberInput(
                                            this,
                                            clientConfigurationService,
                                            null
                                        ).apply {
                                            bind(
                                                binding.middleItem as FrameLayout,
                                                binding.trailingItem as PhoneNumberBinding
                                            )
                                            with(
                                                PhoneNumberTextWatcher(
                                                    this@FeaturePhoneInviteActivity
                                                )
                                            ) {
                                                addWatcher(this)
                                                (binding.contentView as EditText).addTextChangedListener(
                                                    this
                                                )
                                            }
                                        }
                                    (binding.leadingItem as Button).setOnClickListener(
                                        HomebaseClickDispatcher(
                                            this, 10
                                        )
                                    )

                                    // Pre-fills the name field with the appendix string built from
                                    // the contact's display name, then tries to turn the selected
                                    // number into a PhoneNumber.
                                    contact?.let { contact ->
                                        (binding.contentView as EditText).setText(
                                            getString(
                                                R.string.feature_phone_invite_device_name_appendix,
                                                contact.displayName
                                            )
                                        )
                                        // Fallback region for parsing; it is read even when the
                                        // contact has no selected number.
                                        val countryCode = TelephonyUtils.getCountryCode(this)
                                        val phoneNumberUtil = PhoneNumberUtil.getInstance()
                                        var phoneNumber: Phonenumber.PhoneNumber? = null
                                        val selectedNumber = contact.selectedNumber
                                        if (selectedNumber != null) {
                                            try {
                                                // The first attempt passes the value of
                                                // getUserAgent() as the default region to
                                                // PhoneNumberUtil.parse; a NumberParseException
                                                // sends control to the retry with the device country
                                                // code.
                                                phoneNumber = phoneNumberUtil.parse(
                                                    selectedNumber,
                                                    viewModel.clientConfigurationService.getUserAgent()
                                                )
                                            } catch (e: NumberParseException) {
                                                // Fall back to the device's own country
                                                try {
                                                    phoneNumber = phoneNumberUtil.parse(selectedNumber, countryCode)
                                                } catch (e2: NumberParseException) {
                                                    // When both attempts fail the error is only logged,
                                                    // and phoneNumber stays null.
                                                    Timber.e(e2)
                                                }
                                            }
                                        }
                                        // Receives null when the contact has no selected number or
                                        // when neither parse succeeded.
                                        phoneNumberViewHelper.setPhoneNumber(phoneNumber)
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Disposing after super.onDestroy cancels a pending save, so its success and error
        // handlers are not called after the screen is destroyed.
        disposables.dispose()
    }

    final override fun onResume() {
        super.onResume()

        // Logged on every resume, not only on first display.
        analytics.notifyEvent("SendDeviceInvitationPgView", null)
    }

    /**
     * Builds a FeaturePhone Device for the given profile and name, saves it, and maps the saved
     * result through DeviceUdidMapper before the handlers below see it.
     */
    fun sendInvitation(profileId: Long, name: String, phoneNumber: Phonenumber.PhoneNumber) {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        val device = Device()
        device.setType(DeviceType.FeaturePhone)
        // The udid is the number in E.164 form, a plus sign followed by the country code and
        // national number with no spaces; country code 1 with national number 2025550123 gives
        // +12025550123.
        device.setUdid(phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164))
        device.setName(name)
        device.setProfile(profileId)
        // The save and the mapping run on the io scheduler and results arrive on the main thread.
        // Progress is shown when the chain is subscribed, and doFinally runs DispatchRunnable2
        // after success, error or disposal.
        disposables.add(viewModel.deviceService.saveDevice(device)
            .flatMap(DeviceUdidMapper(viewModel))
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .doOnSubscribe { showProgress(true, null) }
            .doFinally(DispatchRunnable2(this, 17))
            .subscribe(Consumer<Device> {
                // Success path: logs the sent invitation and the rating event, then opens the
                // confirm-code screen.
                val properties = AnalyticsEvent2(13)
                properties.put("InvitationType", "LBS Phone")
                analytics.trackEvent("InvitationSentSuccess", properties)
                apptentiveRatingEngine.logEvent("AddClientlessPhoneSuccess")
                // Starts from the extras this screen was opened with, or an empty Bundle, so
                // launch flags such as EXTRA_ONBOARDING_FLOW carry over. The udid and profile come
                // from the mapped Device. EXTRA_HIDE_SKIP_BUTTON false gives the next screen its
                // menu and makes back there call finishAffinity.
                with(getIntent().extras ?: Bundle()) {
                    putString("EXTRA_DEVICE_UDID", it.udid)
                    putLong("EXTRA_PROFILE_ID", it.profile)
                    putBoolean("EXTRA_HIDE_SKIP_BUTTON", false)
                    startActivityByTypeWithFlags(R.string.FeaturePhoneConfirmCodeActivity, this, -1)
                }
            },
                Consumer<Throwable> { throwable ->
                    val errorType = ErrorMapper.errorTypeOf(throwable)
                    // The throwable is reduced to an ErrorType: a subscription limit opens the
                    // upsell flow, and a duplicate device or an invalid number shows its string
                    // resource through queryByName. Every other type goes to queryWithParams.
                    when (errorType) {
                        ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED ->
                            startActivityByType(R.string.FeaturePhonesUpsellingFlow)
                        ErrorType.DEVICE_ALREADY_REGISTERED ->
                            queryByName(getString(R.string.error_conflict_devices))
                        ErrorType.INVALID_PHONE_NUMBER ->
                            queryByName(getString(R.string.error_msisdn_not_valid))
                        else ->
                            queryWithParams(errorType)
                    }
                }))
    }
}
