/*
 * Runs the sign-up form. It builds the screen from an inflated layout and watches the username
 * field, the password view and the terms check box; userSettings.getUsernameType() decides whether
 * the username comes from phoneInput or from a plain text field. The continue button is enabled
 * only while updateContinueButton accepts all three. Legal documents and contacts are loaded as Rx
 * singles whose observers share one CompositeDisposable, and sign-up outcomes arrive as EventBus
 * events that are received only between onStart and onStop. SIGN_UP either queues device
 * registration or opens the confirm-number screen, DEVICE_REGISTERED opens the own profile and
 * finishes, and KeyedValue events for either key show an error.
 */
package com.dallenia.safepath.family.core.activity.createaccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.data.model.UsernameType;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.LegalDocumentService;
import com.dallenia.safepath.family.core.jobintentservice.RegisterJobIntentService;

import analytics.AnalyticsEvent2;
import app.analytics.user.UploadListenerHub;
import app.apptentive.ApptentiveEventLogger;
import app.binding.StatusToolbarBinding;
import app.bootstrap.AppPermissions;
import app.common2.AutoResetController;
import app.common2.KeyboardUtilsKt;
import app.common2.Marker2;
import app.common2.PhoneNumberInput;
import app.common2.ToolbarHelper;
import app.common2.ValidationUtils;
import app.device.AppUtils;
import app.device.ContactsSource;
import app.device.SchedulerProvider;
import app.di.ActivityComponentImpl;
import app.events.KeyedValue;
import app.events.MessageEvent;
import app.feedback.callbacks.ActionClickListener;
import app.feedback.callbacks.ViewClickDispatcher;
import timber.log.Timber;
import app.resources4.LayoutIds;
import app.resources4.RxErrorHandler;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import jonathanfinerty.once.Once;
import app.ui.binding2.PasswordScreenBinding;
import app.ui.binding2.PhoneNumberBinding;
import callbacks.AccountErrorDialogFunction;
import callbacks.CheckedChangeListener;
import callbacks.CreateAccountConsumer;
import callbacks.ErrorDialogFunction;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presentation.BaseActivity;

import androidx.activity.result.ActivityResult;
import androidx.core.view.ViewCompat;

/**
 * The activity is its own TextWatcher for both the text field and the password edit text, so any
 * edit in either ends in updateContinueButton through afterTextChanged.
 */
public class CreateAccountActivity extends BaseActivity
    implements TextWatcher, CompoundButton.OnCheckedChangeListener {
  public static final int ZERO_VALUE = 0;

  public Marker2 dialogController;
  public EventBus eventBus;
  public UploadListenerHub analytics;
  public ApptentiveEventLogger apptentiveLogger;
  public AppSettings userSettings;
  public DeviceService preferences;
  public AppPermissions deviceRegistrar;
  public AccountService2 accountService;
  public SchedulerProvider schedulers;
  public LegalDocumentService dataRepository;

  public PasswordScreenBinding binding;
  public PhoneNumberInput phoneInput;
  /**
   * Holds the observers of both Rx subscriptions made in onCreate; disposing it in onDestroy stops
   * their consumers from running against a destroyed activity.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Every injected field, including baseService and baseAnalytics, is assigned before
    // super.onCreate. Keep that order so BaseActivity already has them during its own onCreate.
    final ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
    baseService = component.appComponent.baseService();
    baseAnalytics = component.appComponent.analytics();
    userSettings = (AppSettings) component.appComponent.appSettingsProvider.get();
    schedulers = component.appComponent.schedulersProvider.get();
    analytics = component.appComponent.analytics();
    apptentiveLogger = component.appComponent.apptentiveLoggerProvider.get();
    deviceRegistrar = component.appComponent.appPermissionsProvider.get();
    eventBus = component.appComponent.eventBusProvider.get();
    accountService = component.appComponent.accountServiceProvider.get();
    dataRepository = component.appComponent.legalDocumentService();
    dialogController = component.onboardingRouter();
    preferences = (DeviceService) component.appComponent.deviceServiceProvider.get();
    super.onCreate(savedInstanceState);

    // Inflated without a parent and looked up child by child; id always holds the view being
    // checked, so if any lookup returns null, the throw after the nested ifs can name that view.
    final View view = getLayoutInflater().inflate(LayoutIds.activity_create_account, null, false);
    int id = ViewIds.clear_image_view;
    final ImageView clearImageView = (ImageView) ViewBindings.findChildViewById(view, id);
    if (clearImageView != null) {
      id = ViewIds.password_view;
      final PasswordView passwordView = (PasswordView) ViewBindings.findChildViewById(view, id);
      if (passwordView != null) {
        id = ViewIds.register_user_continue_button;
        final Button continueButton = (Button) ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
          id = ViewIds.register_user_email_edit_text;
          final EditText emailEditText = (EditText) ViewBindings.findChildViewById(view, id);
          if (emailEditText != null) {
            id = ViewIds.register_user_email_edit_text_frame;
            final FrameLayout emailFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (emailFrame != null) {
              id = ViewIds.register_user_phone_edit_text_frame;
              final FrameLayout phoneFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
              if (phoneFrame != null) {
                id = ViewIds.register_user_terms_policy;
                final TextView termsPolicyView = (TextView) ViewBindings.findChildViewById(view, id);
                if (termsPolicyView != null) {
                  id = ViewIds.register_user_terms_policy_check_box;
                  final CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                  if (termsCheckBox != null) {
                    id = ViewIds.scroll_view;
                    final NestedScrollView scrollView =
                        (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                      id = ViewIds.text_view_create_family_description;
                      // The description view is only required to exist; it is not kept or passed
                      // into the binding.
                      if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                        id = ViewIds.text_view_create_family_title;
                        final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                          id = ViewIds.toolbar;
                          final View toolbarView = ViewBindings.findChildViewById(view, id);
                          if (toolbarView != null) {
                            // The toolbar view is bound here only for its side effects; the
                            // returned binding is not kept.
                            StatusToolbarBinding.bindToolbarView(toolbarView);
                            id = ViewIds.view_phone_number;
                            final View phoneNumberView = ViewBindings.findChildViewById(view, id);
                            if (phoneNumberView != null) {
                              final PhoneNumberBinding phoneNumberBinding =
                                  PhoneNumberBinding.bind(phoneNumberView);
                              // Assigns binding and sets its root as content in one expression;
                              // every later step reads views through binding, so they must all
                              // stay after this call.
                              setContentView(
                                  (binding =
                                          new PasswordScreenBinding(
                                              (ConstraintLayout) view,
                                              clearImageView,
                                              passwordView,
                                              continueButton,
                                              emailEditText,
                                              emailFrame,
                                              phoneFrame,
                                              termsPolicyView,
                                              termsCheckBox,
                                              scrollView,
                                              titleView,
                                              phoneNumberBinding))
                                      .getContentLayout());

                              // Adjust-resize shrinks the window when the soft keyboard opens,
                              // which is what lets layoutListener detect the keyboard and scroll
                              // the form to its bottom.
                              if (getWindow() != null) {
                                getWindow()
                                    .setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                              }
                              ViewCompat.setAccessibilityHeading(binding.footerTextView, true);
                              // The legal-document request runs on the io scheduler and is
                              // delivered on the main thread; CreateAccountConsumer with tag 0
                              // gets the result and RxErrorHandler.HANDLER_3 gets any error.
                              final io.reactivex.rxjava3.core.Single legalDocuments =
                                  dataRepository
                                      .getLegalDocuments()
                                      .subscribeOn(schedulers.ioScheduler())
                                      .observeOn(schedulers.mainThreadScheduler());
                              final io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver legalDocumentsObserver =
                                  new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(
                                      new CreateAccountConsumer(this, 0), RxErrorHandler.HANDLER_3);
                              legalDocuments.subscribe(legalDocumentsObserver);
                              // Registered in disposables so onDestroy cancels it if it has not
                              // finished yet.
                              disposables.add(legalDocumentsObserver);

                              // phoneInput must exist before the first updateContinueButton call
                              // below, because in phone mode the validity check reads it.
                              phoneInput = new PhoneNumberInput(this, userSettings, null);
                              phoneInput.bind(
                                  (FrameLayout) binding.adultPinCurrentTextView,
                                  (PhoneNumberBinding) binding.parentInputVer2);
                              phoneInput.addWatcher(this);

                              ((EditText) binding.adultPinView3).addTextChangedListener(this);
                              ((EditText) binding.adultPinView3)
                                  .setNextFocusDownId(
                                      ((PasswordView) binding.adultPinView1)
                                          .getBinding()
                                          .passwordEditText
                                          .getId());
                              ((PasswordView) binding.adultPinView1)
                                  .getBinding()
                                  .passwordEditText
                                  .addTextChangedListener(this);
                              ((ImageView) binding.footer_layout)
                                  .setOnClickListener(v -> ((EditText) binding.adultPinView3).setText(""));
                              // Continue taps are handed to ActionClickListener with tag 23;
                              // updateContinueButton only toggles whether the button is enabled.
                              binding.adultPinView2.setOnClickListener(new ActionClickListener(this, 23));
                              ((CheckBox) binding.fastFilteringPasswordTextView)
                                  .setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

                              // Sets the button state once for the initial field contents, since
                              // the watchers fire only on later edits.
                              updateContinueButton();
                              // The contacts single goes to CreateAccountConsumer with tag 1 and
                              // errors go to HANDLER_4; its observer is also tracked in
                              // disposables.
                              final io.reactivex.rxjava3.core.Single contacts =
                                  ContactsSource.loadContacts(this, schedulers, deviceRegistrar);
                              final io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver contactsObserver =
                                  new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(
                                      new CreateAccountConsumer(this, 1), RxErrorHandler.HANDLER_4);
                              contacts.subscribe(contactsObserver);
                              disposables.add(contactsObserver);
                              // Returning here is the only way out of the success path; falling
                              // through means a required view was missing.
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
      }
    }
    // getResourceName turns the id left by the failed lookup into a readable resource name for the
    // exception message.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Disposal comes after super.onDestroy, and it cancels both the legal-document and contacts
    // subscriptions.
    disposables.dispose();
  }

  @Override
  public final void afterContentViewSet() {
    final ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
    // Shows the up arrow and the title; applyToolbar must come after both flags are set for them
    // to take effect.
    toolbarHelper.homeAsUpEnabled = true;
    toolbarHelper.toolbarTitleShown = true;
    toolbarHelper.applyToolbar();
  }

  /**
   * Kept as a field so that the same instance added in onResume is the one removed in onPause; a
   * fresh lambda would not match.
   */
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      () -> {
        // Runs on every global layout pass while the activity is resumed and scrolls only when the
        // keyboard is reported visible.
        if (KeyboardUtilsKt.isKeyboardVisible((NestedScrollView) binding.topTextView)) {
          // scroll view to the bottom when keyboard shows up
          final NestedScrollView scrollView = (NestedScrollView) binding.topTextView;
          scrollView.scrollTo(0, scrollView.getBottom());
        }
      };

  @Override
  public final void onPause() {
    super.onPause();
    ((NestedScrollView) binding.topTextView)
        .getViewTreeObserver()
        .removeOnGlobalLayoutListener(layoutListener);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The page-view event is sent on every resume, not just the first, so returning from another
    // screen counts again.
    analytics.notifyEvent("SignUpPgView", null);
    ((NestedScrollView) binding.topTextView)
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(layoutListener);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Because onEvent(MessageEvent) is sticky, registering delivers the latest posted MessageEvent
    // at once, so a SIGN_UP or DEVICE_REGISTERED posted while stopped is still handled on the next
    // start.
    eventBus.register(this);
  }

  @Override
  public final void onStop() {
    // Unregistering before super.onStop pairs with the registration in onStart, so no events reach
    // a stopped activity.
    eventBus.unregister(this);
    super.onStop();
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // no-op
  }

  @Override
  public final void afterTextChanged(Editable s) {
    // The clear icon is used only for the text username; in phone mode its visibility is left
    // alone.
    if (userSettings.getUsernameType() != UsernameType.PHONE_NUMBER) {
      if (TextUtils.isEmpty(((EditText) binding.adultPinView3).getText())) {
        ((ImageView) binding.footer_layout).setVisibility(View.GONE);
      } else {
        ((ImageView) binding.footer_layout).setVisibility(View.VISIBLE);
      }
    }
    // Runs for both text fields and in both username modes, so the button always reflects the
    // latest edit.
    updateContinueButton();
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // no-op
  }

  /**
   * Enables continue only when the username is valid, the terms box is checked, and the password
   * is non-empty unless isLocationEnabled() is false. For example, a valid number, checked box and
   * empty password enable it when location is off but not when it is on.
   */
  public final void updateContinueButton() {
    final boolean isValidUsername =
        userSettings.getUsernameType() == UsernameType.PHONE_NUMBER
            ? ValidationUtils.Companion.isValidContact(null, phoneInput)
            : ValidationUtils.Companion.isValidContact(
                ((EditText) binding.adultPinView3).getText().toString().trim(), null);

    final String password = ((PasswordView) binding.adultPinView1).getPassword();
    if (isValidUsername
        && (!password.isEmpty() || !userSettings.isLocationEnabled())
        && ((CheckBox) binding.fastFilteringPasswordTextView).isChecked()) {
      binding.adultPinView2.setEnabled(true);
    } else {
      binding.adultPinView2.setEnabled(false);
    }
  }

  /**
   * In phone mode the result is E.164, a plus sign then the country code and national digits, for
   * example +14155550123. It is null if parsing fails. Other modes return the raw field text.
   */
  public final String getUsername() {
    if (userSettings.getUsernameType() == UsernameType.PHONE_NUMBER) {
      try {
        final Phonenumber.PhoneNumber phone = phoneInput.parseNumber();
        return PhoneNumberUtil.getInstance().format(phone, PhoneNumberUtil.PhoneNumberFormat.E164);
      } catch (final NumberParseException e) {
        Timber.e(e);
        return null;
      }
    }
    return com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((EditText) binding.adultPinView3);
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    updateContinueButton();
  }

  /**
   * Sticky delivery on the main thread; dialogController is reset for every MessageEvent, even one
   * with an unrelated message.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    ((AutoResetController) dialogController).reset();
    if ("SIGN_UP".equals(event.message)) {
      // Removing the sticky copy stops the next onStart registration from replaying SIGN_UP and
      // starting registration twice.
      eventBus.removeStickyEvent(event);
      Once.markDone("ONCE_ACCOUNT_OWNER_ACCESS");

      // With notifications off and an e-mail username, registration is queued at once, and loading
      // stays as it was. With notifications on and a phone username, the confirm-number screen
      // opens instead. Any other combination hides loading and then queues registration.
      if (!userSettings.isNotificationsEnabled()
          && userSettings.getUsernameType() == UsernameType.EMAIL) {
        RegisterJobIntentService.enqueueRegistration(this, AppUtils.getDeviceModel());
      } else {
        // getUsername is called only on this path; a phone number that fails to parse puts a null
        // EXTRA_USERNAME into the bundle.
        final String username = getUsername();

        setLoadingVisible(false, null);

        if (userSettings.isNotificationsEnabled()
            && userSettings.getUsernameType() == UsernameType.PHONE_NUMBER) {
          final Bundle bundle = new Bundle();
          bundle.putString("EXTRA_USERNAME", username);
          startActivityForResultByType(
              StringIds.CreateAccountConfirmNumberActivity, bundle);
        } else {
          RegisterJobIntentService.enqueueRegistration(this, AppUtils.getDeviceModel());
        }
      }
    } else if ("DEVICE_REGISTERED".equals(event.message)) {
      // Removed so that a later start does not replay the success and open the profile again.
      eventBus.removeStickyEvent(event);
      setLoadingVisible(false, null);
      analytics.notifyFailure("SignUpSuccess");
      apptentiveLogger.logEvent("SignUpSuccess");
      final AnalyticsEvent2 signUpEvent = new AnalyticsEvent2(13);
      signUpEvent.put("method", "");
      analytics.notifySuccess("sign_up", signUpEvent);
      startActivityByType(StringIds.OwnProfileActivity);
      // Finishing means back from the profile does not return to the sign-up form.
      finish();
    }
  }

  /**
   * The confirm-number screen answers RESULT_OK once the texted code is confirmed; this phone is
   * then registered as in the e-mail branch, and DEVICE_REGISTERED above goes on.
   */
  @Override
  public final void logActivityResult(ActivityResult result) {
    // Any other result code leaves the form as it is; loading was already hidden before the
    // confirm screen opened.
    if (result.getResultCode() == RESULT_OK) {
      setLoadingVisible(true, null);
      RegisterJobIntentService.enqueueRegistration(this, AppUtils.getDeviceModel());
    }
  }

  /**
   * Handles failures of either step. Loading is hidden first, then the value picks the dialog:
   * already registered shows the conflict dialog, an invalid phone number shows the invalid-number
   * dialog, and anything else goes to showError.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(KeyedValue keyedValue) {
    // Keys other than these two are ignored, so failures of unrelated flows do not trigger sign-up
    // dialogs here.
    if ("SIGN_UP".equals(keyedValue.key)
        || "DEVICE_REGISTERED".equals(keyedValue.key)) {
      eventBus.removeStickyEvent(keyedValue);
      setLoadingVisible(false, null);
      analytics.notifyFailure("SignUpError");
      switch (keyedValue.value) {
        case ACCOUNT_ALREADY_REGISTERED:
          showDialog(AccountErrorDialogFunction.CONFLICT);
          break;
        case INVALID_PHONE_NUMBER:
          showDialog(ErrorDialogFunction.INVALID_NUMBER);
          break;
        default:
          showError(keyedValue.value);
          break;
      }
    }
  }
}
