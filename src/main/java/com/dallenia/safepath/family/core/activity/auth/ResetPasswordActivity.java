/*
 * Runs the forgot-password screen. It builds the layout from required views, switches between
 * phone-number and email entry by the app settings' username type, and enables the submit button
 * only for a valid number or address. When a session is signed in, it reads the current account
 * synchronously and prefills its identifier, locking a non-empty prefilled email. Otherwise it
 * starts an asynchronous contacts load. onCreate sets usesPhoneNumber, hasAccount, userIdentifier
 * and formattedPhoneNumber before updateSubmitState and populateUsername read them, and this order
 * is required.
 */
package com.dallenia.safepath.family.core.activity.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.ResetPasswordRequest;
import com.dallenia.safepath.family.core.data.model.UsernameType;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.AuthService;

import androidx.core.view.ViewCompat;

import app.analytics.user.UploadListenerHub;

import app.ui.callbacks.ResetPasswordClickListener;
import app.ui.callbacks.ResultMapper;

import app.common2.PhoneNumberInput;
import app.common2.ToolbarHelper;
import app.common2.ValidationUtils;

import app.ui.binding2.MultiStateScreenBinding;
import app.ui.binding2.PhoneNumberBinding;

import app.device.ContactsSource;
import app.device.SchedulerProvider;

import app.di.ActivityComponentImpl;

import app.dispatch.DispatchingCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.NoSuchElementException;

import timber.log.Timber;


import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import app.bootstrap.AppPermissions;

import io.reactivex.rxjava3.core.Single;

import app.resources4.LayoutIds;
import app.resources4.RxErrorHandler;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import session.SessionManager;

import app.binding.StatusToolbarBinding;

import presentation.BaseActivity;

import androidx.viewbinding.ViewBindings;

public class ResetPasswordActivity extends BaseActivity implements TextWatcher {

    public static final int DEFAULT_VALUE = 0;
    public final CompositeDisposable disposables = new CompositeDisposable();
    
    public MultiStateScreenBinding binding;
    /**
     * Set only in onCreate from the username type; updateSubmitState and populateUsername both
     * branch on it.
     */
    public boolean usesPhoneNumber = false;
    /**
     * The signed-in account's identifier, either an E.164 number in phone mode or the email
     * otherwise. It stays null when the account source is empty or the account has no phone
     * number.
     */
    public String userIdentifier;
    /**
     * Result of the session check in onCreate. It decides between prefilling and loading contacts,
     * and whether a prefilled email stays editable.
     */
    public boolean hasAccount = false;
    /**
     * Only passed to the contacts loader in onCreate.
     */
    public SchedulerProvider sessionStore;
    public UploadListenerHub analytics;
    /**
     * Holds a region code from getRegionCodeForNumber, not a formatted number; populateUsername
     * passes it as the default region when parsing userIdentifier.
     */
    public String formattedPhoneNumber;
    /**
     * Phone-number input helper bound to the phone container; it supplies both validation and the
     * prefilled number.
     */
    public PhoneNumberInput presenter;
    public AppSettings userSettings;
    public final ResetPasswordRequest resetRequest = new ResetPasswordRequest();
    public AppPermissions preferences;
    public SessionManager passwordResetHelper;
    public AccountService2 accountService;
    public AuthService accountStore;

    @Override
    public final void afterContentViewSet() {
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.homeAsUpEnabled = true;
        toolbarHelper.hideBackNavigation = true;
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fields are filled from the component before super.onCreate, so they are set when the
        // base class's creation logic runs.
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = component.appComponent.notificationHelper();
        baseAnalytics = component.appComponent.uploadListenerHub();
        userSettings = (AppSettings) component.appComponent.appSettingsProvider.get();
        sessionStore = component.appComponent.schedulerProviderProvider.get();
        preferences = component.appComponent.appPermissionsProvider.get();
        analytics = component.appComponent.uploadListenerHub();
        accountStore = component.appComponent.authServiceProvider.get();
        accountService = component.appComponent.accountServiceProvider.get();
        passwordResetHelper = (SessionManager) component.appComponent.sessionManagerProvider.get();

        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(LayoutIds.activity_forgot_password, null, false);
        // id is updated before each lookup, so when one returns null the checks fall through with
        // id naming that view for the exception below.
        int id = ViewIds.clear_image_view;
        ImageView clearImageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (clearImageView != null) {
            id = ViewIds.forgot_password_button;
            Button forgotPasswordButton = (Button) ViewBindings.findChildViewById(view, id);
            if (forgotPasswordButton != null) {
                id = ViewIds.forgot_password_user_email_container;
                FrameLayout emailContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (emailContainer != null) {
                    id = ViewIds.forgot_password_user_email_edit_text;
                    EditText emailEditText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (emailEditText != null) {
                        id = ViewIds.forgot_password_user_phone_number_container;
                        FrameLayout phoneNumberContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (phoneNumberContainer != null) {
                            id = ViewIds.scroll_view;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = ViewIds.text_view_forgot_password;
                                TextView forgotPasswordTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (forgotPasswordTextView != null) {
                                    id = ViewIds.text_view_forgot_password_hint;
                                    TextView forgotPasswordHintTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (forgotPasswordHintTextView != null) {
                                        id = ViewIds.toolbar;
                                        View toolbarView = ViewBindings.findChildViewById(view, id);
                                        if (toolbarView != null) {
                                            Toolbar toolbar = (Toolbar) toolbarView;
                                            StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar, toolbar, 10);
                                            id = ViewIds.view_phone_number;
                                            View phoneNumberView = ViewBindings.findChildViewById(view, id);
                                            if (phoneNumberView != null) {
                                                PhoneNumberBinding phoneNumberBinding = PhoneNumberBinding.bind(phoneNumberView);
                                                // Built only when every lookup succeeded, with the
                                                // toolbar wrapped in its own binding first.
                                                setContentView((binding = new MultiStateScreenBinding((ConstraintLayout) view,
                                                        clearImageView, forgotPasswordButton, emailContainer, emailEditText,
                                                        phoneNumberContainer, scrollView, forgotPasswordTextView,
                                                        forgotPasswordHintTextView, toolbarBinding, phoneNumberBinding)).getRoot());

                                                // Marks the title text as an accessibility heading,
                                                // so screen readers announce it as a heading.
                                                ViewCompat.setAccessibilityHeading(binding.actionView, true);

                                                presenter = new PhoneNumberInput(this, userSettings, null);
                                                presenter.bind((FrameLayout) binding.iconView,
                                                        (PhoneNumberBinding) binding.guideline);
                                                // The helper forwards phone edits to this watcher,
                                                // and the email field is watched directly, so either
                                                // input reruns afterTextChanged.
                                                presenter.addWatcher(this);

                                                ((EditText) binding.editView).addTextChangedListener(this);

                                                hasAccount = passwordResetHelper.isLoggedIn();

                                                ((Button) binding.contentView).setOnClickListener(new ResetPasswordClickListener(this, 0));
                                                if (userSettings.getUsernameType() == UsernameType.PHONE_NUMBER) {
                                                    usesPhoneNumber = true;
                                                }
                                                if (hasAccount) {
                                                    try {
                                                        // blockingFirst waits on the main thread until the
                                                        // account source emits. An empty source throws
                                                        // NoSuchElementException, which is logged and leaves
                                                        // userIdentifier null.
                                                        Account account = (Account) accountService.get().blockingFirst();
                                                        if (usesPhoneNumber) {
                                                            Phonenumber.PhoneNumber phoneNumber = account.getPhoneNumber();
                                                            if (phoneNumber != null) {
                                                                PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                                                                // Storing the E.164 text together with the region
                                                                // code lets populateUsername parse the number back
                                                                // into the helper.
                                                                userIdentifier = util.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                                                                formattedPhoneNumber = util.getRegionCodeForNumber(phoneNumber);
                                                            }
                                                        } else {
                                                            userIdentifier = account.getEmail();
                                                        }
                                                    } catch (NoSuchElementException e) {
                                                        Timber.e(e);
                                                    }
                                                }

                                                // Evaluated before any prefill. In email mode the
                                                // later setText fires the watcher, which
                                                // re-evaluates the button with the prefilled
                                                // address.
                                                updateSubmitState();

                                                if (hasAccount) {
                                                    // Runs even when userIdentifier is null; in email
                                                    // mode that shows an empty, editable field.
                                                    populateUsername(userIdentifier);
                                                } else {
                                                    // Contacts load only when nobody is signed in, with
                                                    // results going to DispatchingCallback with selector
                                                    // 3 and errors to RxErrorHandler.HANDLER_2. The
                                                    // observer is kept in disposables so onDestroy can
                                                    // cancel it.
                                                    Single contactsSingle = ContactsSource.loadContacts(this, sessionStore, preferences);
                                                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                                                            new DispatchingCallback(this, 3), RxErrorHandler.HANDLER_2);
                                                    contactsSingle.subscribe(observer);
                                                    disposables.add(observer);
                                                }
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
        // Reached only when a lookup returned null; the id of that view is turned into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume.
        analytics.notifyEvent("ForgotPasswordPgView", null);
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
        // The clear icon follows only the email field, even when the edit came from the phone
        // input.
        if (TextUtils.isEmpty(((EditText) binding.editView).getText())) {
            ((ImageView) binding.footerView).setVisibility(View.GONE);
        } else {
            ((ImageView) binding.footerView).setVisibility(View.VISIBLE);
        }
        updateSubmitState();
    }

    public final void updateSubmitState() {
        if (usesPhoneNumber) {
            ((Button) binding.contentView).setEnabled(ValidationUtils.Companion.validatePhoneNumberWithOptions(this, presenter, false, false));
        } else {
            String username = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((EditText) binding.editView);
            ((Button) binding.contentView).setEnabled(Patterns.EMAIL_ADDRESS.matcher(username).matches());
        }
    }

    public final void populateUsername(String username) {
        // The phone branch hides the email container, focuses the phone container and parses the
        // username using the stored region code.
        if (usesPhoneNumber) {
            ((FrameLayout) binding.frameView).setVisibility(View.GONE);
            ((FrameLayout) binding.iconView).requestFocus();
            binding.imageView.setText(StringIds.forgot_password_subtitle_from_login_phone_number);
            try {
                // A failed parse is logged, and the phone input keeps whatever it held before.
                presenter.setPhoneNumber(PhoneNumberUtil.getInstance().parse(username, formattedPhoneNumber));
            } catch (NumberParseException e) {
                Timber.e(e);
            }
            ((FrameLayout) binding.iconView).setVisibility(View.VISIBLE);
        } else {
            ((FrameLayout) binding.iconView).setVisibility(View.GONE);
            ((FrameLayout) binding.frameView).requestFocus();
            binding.imageView.setText(StringIds.forgot_password_subtitle_from_login_email);
            ((ImageView) binding.footerView).setOnClickListener(new ResetPasswordClickListener(this, 1));
            ((EditText) binding.editView).setText(username);
            ((EditText) binding.editView).setEnabled(!hasAccount || TextUtils.isEmpty(username));
            ((ImageView) binding.footerView).setVisibility(View.GONE);
            ((FrameLayout) binding.frameView).setVisibility(View.VISIBLE);
        }
    }
}
