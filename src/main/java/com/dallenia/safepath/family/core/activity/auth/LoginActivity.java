/*
 * Runs the sign-in screen. It builds the layout by looking up each required view and keeps the
 * login button enabled only while the username and password inputs are valid. It also reacts to
 * sign-in outcomes posted on the event bus. The app settings' username type decides whether the
 * username is a phone number or typed text. An authentication result starts device registration in
 * a background job, and a later DEVICE_REGISTERED message finishes the screen and opens either the
 * own-profile screen or the main screen. The pendingLegalAcceptance flag links the
 * legal-acceptance event to onResume, which replays authentication once the button is usable.
 */
package com.dallenia.safepath.family.core.activity.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeFeature;
import com.dallenia.safepath.family.core.data.model.UsernameType;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.jobintentservice.RegisterJobIntentService;

import androidx.core.view.ViewCompat;

import app.analytics.user.UploadListenerHub;

import app.ui.callbacks.LoginClickListener;

import app.feedback.callbacks.ActionClickListener;

import app.common2.AutoResetController;
import app.common2.Marker2;
import app.common2.PhoneNumberInput;
import app.common2.ToolbarHelper;
import app.common2.ValidationUtils;

import app.ui.binding2.MultiStateBinding;
import app.ui.binding2.PhoneNumberBinding;

import app.device.AppUtils;
import app.device.ContactsSource;
import app.device.SchedulerProvider;

import app.di.ActivityComponentImpl;

import dialogs.PricePlanUpgradeDialogs;

import app.dispatch.DispatchingCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import api.error.ErrorType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events.KeyedValue;
import app.events.MessageEvent;

import timber.log.Timber;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.bootstrap.AppPermissions;

import io.reactivex.rxjava3.core.Single;

import app.resources4.LayoutIds;
import app.resources4.RxErrorHandler;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import jonathanfinerty.once.Once;

import presentation.BaseActivity;

import androidx.viewbinding.ViewBindings;

public class LoginActivity extends BaseActivity implements TextWatcher {

    /**
     * Assigned in onCreate only after every view lookup succeeds; the watchers, onResume and the
     * event handlers all read views through it and assume it is set.
     */
    public MultiStateBinding binding;

    /**
     * Holds the contacts-loading subscription so onDestroy can cancel it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Phone-number input helper; in phone mode it is what the button validation and
     * getUsernameInput read.
     */
    public PhoneNumberInput authHelper;

    /**
     * Set by the first legal-acceptance event and cleared by onResume when it replays
     * authentication; while it stays set, a further legal-acceptance event is shown as an error
     * instead of being deferred.
     */
    public boolean pendingLegalAcceptance;

    public SchedulerProvider schedulerProvider;

    public UploadListenerHub analytics;

    public Marker2 marker;

    public EventBus eventBus;
    public AppSettings accountSettings;
    public DeviceService deviceService;
    public AppPermissions preferences;

    @Override
    public final void afterContentViewSet() {
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.homeAsUpEnabled = true;
        toolbarHelper.hideBackNavigation = true;
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every dependency is taken from the component before super.onCreate, so the fields are
        // set when the base class runs its creation logic; analytics and baseAnalytics both come
        // from the same uploadListenerHub call.
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = component.appComponent.notificationHelper();
        baseAnalytics = component.appComponent.uploadListenerHub();
        accountSettings = (AppSettings) component.appComponent.appSettingsProvider.get();
        schedulerProvider = component.appComponent.schedulerProviderProvider.get();
        deviceService = (DeviceService) component.appComponent.deviceServiceProvider.get();
        preferences = component.appComponent.appPermissionsProvider.get();
        analytics = component.appComponent.uploadListenerHub();
        marker = component.onboardingRouter();
        eventBus = component.appComponent.eventBusProvider.get();

        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(LayoutIds.activity_login, null, false);
        // id is updated before each lookup, so when a lookup returns null the nested checks fall
        // through with id still naming that view. For example, a layout without the login button
        // fails the third check, and id then equals ViewIds.login_button for the exception below.
        int id = ViewIds.clear_image_view;
        ImageView clearImageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (clearImageView != null) {
            id = ViewIds.guideline2;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = ViewIds.login_button;
                Button loginButton = (Button) ViewBindings.findChildViewById(view, id);
                if (loginButton != null) {
                    id = ViewIds.login_forgot_password_button;
                    TextView forgotPasswordButton = (TextView) ViewBindings.findChildViewById(view, id);
                    if (forgotPasswordButton != null) {
                        id = ViewIds.login_user_email_edit_text;
                        EditText emailEditText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (emailEditText != null) {
                            id = ViewIds.login_user_email_edit_text_frame;
                            FrameLayout emailContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (emailContainer != null) {
                                id = ViewIds.login_user_phone_number_container;
                                FrameLayout phoneNumberContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (phoneNumberContainer != null) {
                                    id = ViewIds.password_view;
                                    PasswordView passwordView = (PasswordView) ViewBindings.findChildViewById(view, id);
                                    if (passwordView != null) {
                                        id = ViewIds.text_view_login_safepath;
                                        TextView loginSafepathTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (loginSafepathTextView != null) {
                                            id = ViewIds.text_view_welcome_back;
                                            TextView welcomeBackTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (welcomeBackTextView != null) {
                                                id = ViewIds.view_phone_number;
                                                View phoneNumberView = ViewBindings.findChildViewById(view, id);
                                                if (phoneNumberView != null) {
                                                    PhoneNumberBinding phoneNumberBinding = PhoneNumberBinding.bind(phoneNumberView);
                                                    // The binding is built only after every lookup above
                                                    // succeeds, and the inflated root is cast to
                                                    // ConstraintLayout.
                                                    setContentView((binding = new MultiStateBinding((ConstraintLayout) view,
                                                            clearImageView, guideline, loginButton, forgotPasswordButton,
                                                            emailEditText, emailContainer, phoneNumberContainer, passwordView,
                                                            loginSafepathTextView, welcomeBackTextView, phoneNumberBinding)).getRoot());
                                                    if (getWindow() != null) {
                                                        // Resize mode shrinks the window content when the
                                                        // soft keyboard opens, so the inputs and button can
                                                        // stay on screen.
                                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                                    }
                                                    ViewCompat.setAccessibilityHeading((TextView) binding.view2, true);
                                                    // The helper is bound to the FrameLayout and the
                                                    // phone binding held by the binding; its edit text
                                                    // is watched below like the other inputs.
                                                    authHelper = new PhoneNumberInput(this, accountSettings, null);
                                                    authHelper.bind((FrameLayout) binding.image,
                                                            (PhoneNumberBinding) binding.toolbarHolder);
                                                    ((Button) binding.button).setOnClickListener(new LoginClickListener(this, 0));
                                                    // The click listeners take this activity plus an
                                                    // integer that selects their action; the login
                                                    // button and the clear icon share LoginClickListener
                                                    // with selectors 0 and 1.
                                                    binding.text.setOnClickListener(new ActionClickListener(this, 15));
                                                    ((EditText) binding.group).addTextChangedListener(this);
                                                    ((PasswordView) binding.text2).getBinding().passwordEditText.addTextChangedListener(this);
                                                    // This activity watches the typed-username field,
                                                    // the password field and the phone field. An edit in
                                                    // any of them reruns afterTextChanged and
                                                    // re-evaluates the login button.
                                                    authHelper.phoneNumberEditText.addTextChangedListener(this);
                                                    ((ImageView) binding.imageViewCloud).setOnClickListener(new LoginClickListener(this, 1));
                                                    // Called once here because the watchers fire only on
                                                    // later edits, so the button starts in the state the
                                                    // current inputs deserve.
                                                    updateLoginButton();
                                                    handleIntentError();
                                                    // Contacts load asynchronously, with results going
                                                    // to DispatchingCallback with selector 2 and errors
                                                    // to RxErrorHandler.HANDLER_1. The observer is added
                                                    // to disposables so onDestroy cancels a load that is
                                                    // still running.
                                                    Single contactsSingle = ContactsSource.loadContacts(this, schedulerProvider, preferences);
                                                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                                                            new DispatchingCallback(this, 2), RxErrorHandler.HANDLER_1);
                                                    contactsSingle.subscribe(observer);
                                                    disposables.add(observer);
                                                    // Returning here skips the exception meant only for
                                                    // a missing view.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id of that view into
        // a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens.
        analytics.notifyEvent("SignInPgView", null);
        // Replay a deferred authentication once the login button can be used
        if (pendingLegalAcceptance && ((Button) binding.button).isEnabled()) {
            // The flag is cleared before the call, so each deferred acceptance is replayed once.
            // Passing null makes the handler skip removing a sticky event, since no event object
            // exists here.
            pendingLegalAcceptance = false;
            onEvent((AuthenticationResult) null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The subscribers are sticky, so registering here delivers the latest sticky events posted
        // while the screen was stopped. Unregistering in onStop stops delivery while the screen is
        // hidden.
        eventBus.register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the contacts subscription if it is still active.
        disposables.dispose();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The clear icon follows only the typed-username field, even when the edit came from the
        // password or phone field.
        if (TextUtils.isEmpty(((EditText) binding.group).getText())) {
            ((ImageView) binding.imageViewCloud).setVisibility(View.GONE);
        } else {
            ((ImageView) binding.imageViewCloud).setVisibility(View.VISIBLE);
        }
        updateLoginButton();
    }

    /**
     * In phone mode the helper's number must validate; otherwise the text from getUsernameInput
     * must. In both cases the password must be non-empty, so a valid contact with an empty
     * password leaves the button disabled.
     */
    public final void updateLoginButton() {
        boolean enabled;
        if (accountSettings.getUsernameType() == UsernameType.PHONE_NUMBER) {
            enabled = ValidationUtils.Companion.isValidContact(null, authHelper);
        } else {
            enabled = ValidationUtils.Companion.isValidContact(getUsernameInput(), null);
        }
        ((Button) binding.button).setEnabled(enabled
                && !TextUtils.isEmpty(((PasswordView) binding.text2).getPassword()));
    }

    public final String getUsernameInput() {
        if (accountSettings.getUsernameType() == UsernameType.PHONE_NUMBER) {
            try {
                // The phone number is formatted as E.164, which is a plus sign, country code and
                // national number with no spaces. A parse failure is logged and returns null, so
                // callers must accept null.
                Phonenumber.PhoneNumber phoneNumber = authHelper.parseNumber();
                return PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            } catch (NumberParseException e) {
                Timber.e(e);
                return null;
            }
        } else {
            return com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((EditText) binding.group);
        }
    }

    /**
     * Sticky delivery lets a result posted while the screen was stopped arrive at the next
     * onStart; onResume also calls this directly with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AuthenticationResult result) {

        if (result != null) {
            // Removing the sticky event keeps it from being delivered again at the next
            // registration in onStart.
            eventBus.removeStickyEvent(result);
        }
        // Marks the "ONCE_ACCOUNT_OWNER_ACCESS" tag as done in the Once store before registration
        // is queued.
        Once.markDone("ONCE_ACCOUNT_OWNER_ACCESS");
        String deviceName = deviceService.get().getName();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank stored name falls
        // back to the device model.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = AppUtils.getDeviceModel();
        }
        // Registration runs as a queued background job; this screen reacts to the
        // DEVICE_REGISTERED events handled below.
        RegisterJobIntentService.enqueueRegistration(this, deviceName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MessageEvent messageEvent) {

        // Any other message is ignored and stays sticky on the bus.
        if ("DEVICE_REGISTERED".equals(messageEvent.message)) {
            eventBus.removeStickyEvent(messageEvent);
            setLoadingVisible(false, null);
            ((AutoResetController) marker).reset();
            // The account-creation flag is one-shot. Clearing it here means only the first
            // registration after account creation opens the own-profile screen, and later ones go
            // to the main screen.
            if (Once.beenDone("ONCE_ACCOUNT_CREATION_ON_CORE")) {
                Once.clearDone("ONCE_ACCOUNT_CREATION_ON_CORE");
                startActivityByType(StringIds.OwnProfileActivity);
            } else {
                navigateToMain(true);
            }
            // Finishing removes the login screen, so back navigation from the next screen does not
            // return here.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(KeyedValue keyedValue) {

        if ("LEGAL_DOCUMENTS_ACCEPTANCE".equals(keyedValue.key)) {
            eventBus.removeStickyEvent(keyedValue);
            // The first acceptance result is deferred until the next resume
            if (!pendingLegalAcceptance) {
                // Trace: the first event sets the flag, and a later onResume with the button
                // enabled clears it and replays authentication. A second legal event that arrives
                // while the flag is still set hides the loader, shows its value as an error and
                // leaves the flag set.
                pendingLegalAcceptance = true;
            } else {
                setLoadingVisible(false, null);
                showError(keyedValue.value);
            }
        } else if ("LOGGED_IN".equals(keyedValue.key) || "DEVICE_REGISTERED".equals(keyedValue.key)) {
            // Both LOGGED_IN and DEVICE_REGISTERED keyed values carry an ErrorType.
            // SUBSCRIPTION_FEATURE_NOT_ALLOWED opens the price-plan upgrade dialog for device
            // registration, and any other value is shown as an error.
            eventBus.removeStickyEvent(keyedValue);
            setLoadingVisible(false, null);
            ErrorType errorType = keyedValue.value;
            if (errorType == ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED) {
                PricePlanUpgradeDialogs.showPricePlanUpgrade(this, StringIds.upgrade_price_plan_popup_title, StringIds.error_device_limit_reached, PricePlanUpgradeFeature.REGISTER_DEVICE, null);
            } else {
                showError(errorType);
            }
        }
    }

}
