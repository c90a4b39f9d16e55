/*
 * Shows a phone-number form whose continue button is enabled whenever the number field has any
 * text. Pressing continue shows loading and sends a confirmation-code request through
 * CodeRequestCallback, which reports back to this activity's CodeRequestListener methods. Each of
 * the four outcomes first hides loading. Success parses the number and opens the confirm-number
 * screen with it; conflict, failed precondition and other errors show a dialog or an error
 * instead. Back presses open a dialog rather than leaving directly.
 */
package com.dallenia.safepath.family.core.activity.createaccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import account.CodeRequestCallback;
import api.client.ApiUrls;
import api.service.AccountApi;

import app.common2.PhoneNumberInput;
import app.common2.ToolbarHelper;
import app.di.ActivityComponentImpl;
import app.feedback.callbacks.ViewClickDispatcher;
import timber.log.Timber;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.PhoneNumberBinding;
import app.ui.binding2.TimeLimitsBinding;
import api.error.ErrorType;
import callbacks.AccountErrorDialogFunction;
import callbacks.AskNumberDialogFunction;
import callbacks.ErrorDialogFunction;

import presentation.BaseActivity;

import androidx.core.view.ViewCompat;

public class CreateAccountAskNumberActivity
    extends BaseActivity implements CodeRequestCallback.CodeRequestListener {
  public static final int ZERO_VALUE = 0;

  public AppSettings userSettings;
  public PhoneNumberInput phoneNumberUtil;

  public TimeLimitsBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Only userSettings is injected beyond the base fields, and it must be set before
    // phoneNumberUtil is built below.
    final ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
    baseService = component.appComponent.baseService();
    baseAnalytics = component.appComponent.analytics();
    userSettings = (AppSettings) component.appComponent.appSettingsProvider.get();
    super.onCreate(savedInstanceState);

    final View view =
        getLayoutInflater().inflate(LayoutIds.activity_register_user_ask_number, null, false);
    // The root is also the first two binding arguments; the failure path below names whichever
    // later child lookup returned null.
    final LinearLayout rootLayout = (LinearLayout) view;
    int id = ViewIds.form_container;
    final LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (formContainer != null) {
      id = ViewIds.register_ask_number_subtitle_text_view;
      final TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleView != null) {
        id = ViewIds.register_ask_number_title_text_view;
        final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
          id = ViewIds.register_user_ask_number_continue_button;
          final Button continueButton = (Button) ViewBindings.findChildViewById(view, id);
          if (continueButton != null) {
            id = ViewIds.register_user_ask_number_phone_number_container;
            final RelativeLayout phoneNumberContainer =
                (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (phoneNumberContainer != null) {
              id = ViewIds.view_phone_number;
              final View phoneNumberView = ViewBindings.findChildViewById(view, id);
              if (phoneNumberView != null) {
                final PhoneNumberBinding phoneNumberBinding = PhoneNumberBinding.bind(phoneNumberView);
                setContentView(
                    (binding =
                            new TimeLimitsBinding(
                                rootLayout,
                                rootLayout,
                                formContainer,
                                subtitleView,
                                titleView,
                                continueButton,
                                phoneNumberContainer,
                                phoneNumberBinding))
                        .getRoot());
                ViewCompat.setAccessibilityHeading(binding.limitValueText, true);

                ((Button) binding.leadingItem).setOnClickListener(v -> requestConfirmationCode());

                // Only afterTextChanged does work, so the button state is recomputed once per
                // edit.
                TextWatcher watcher = new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // no-op
                  }

                  @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // no-op
                  }

                  @Override
                  public void afterTextChanged(Editable s) {
                    updateContinueButton();
                  }
                };

                ((EditText) ((PhoneNumberBinding) binding.endItem).phoneNumberEdit)
                    .addTextChangedListener(watcher);

                // Built after the watcher is attached; updateContinueButton reads only the edit
                // text, so the order does not matter to the button.
                phoneNumberUtil = new PhoneNumberInput(this, userSettings, null);
                phoneNumberUtil.bind(
                    (RelativeLayout) binding.trailingItem, (PhoneNumberBinding) binding.endItem);

                // Sets the button for the initial empty field, which leaves it disabled until
                // something is typed.
                updateContinueButton();
                return;
              }
            }
          }
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Checks only that text is present, not that it is a valid number: typing "1" enables continue,
   * and validity is decided later by the server reply or by parseNumber in onSuccess.
   */
  public final void updateContinueButton() {
    final String text =
        com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(
            (EditText) ((PhoneNumberBinding) binding.endItem).phoneNumberEdit);
    ((Button) binding.leadingItem).setEnabled(text.length() > 0);
  }

  /**
   * Continue: asks the back end to text a confirmation code; the reply comes back through the
   * CodeRequestListener methods below (CreateAccountConfirmNumberActivity sends the same request).
   */
  public final void requestConfirmationCode() {
    // Loading is shown before the request and hidden in each of the four listener callbacks.
    setLoadingVisible(true, null);
    ApiUrls.getClient().create(AccountApi.class).requestConfirmationCode()
        .enqueue(new CodeRequestCallback(this, this));
  }

  @Override
  public final void afterContentViewSet() {
    final ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
    toolbarHelper.setIconRes(DrawableRes.ic_logo_w_toolbar);
    toolbarHelper.applyToolbar();
  }

  @Override
  public final void onBackPressed() {
    // Back never leaves directly; what happens next depends on AskNumberDialogFunction with tag 0.
    showDialog(new AskNumberDialogFunction(this, 0));
  }

  /**
   * Loading is hidden first so the spinner clears even when parsing fails.
   */
  @Override
  public final void onSuccess() {
    setLoadingVisible(false, null);

    final Bundle extras = new Bundle();
    try {
      final Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parseNumber();
      // The parsed PhoneNumber object is passed as a Serializable extra, not as a formatted
      // string.
      extras.putSerializable("EXTRA_PHONE_NUMBER", phoneNumber);
      startActivityByTypeWithFlags(StringIds.CreateAccountConfirmNumberActivity, extras, -1);
    } catch (NumberParseException e) {
      // On a parse failure the error is only logged; the user stays on this screen with loading
      // hidden.
      Timber.e(e);
    }
  }

  @Override
  public final void onError(ErrorType errorType) {
    setLoadingVisible(false, null);
    showError(errorType);
  }

  @Override
  public final void onConflict() {
    setLoadingVisible(false, null);
    showDialog(ErrorDialogFunction.DUPLICATE_NUMBER);
  }

  @Override
  public final void onPreconditionFailed() {
    setLoadingVisible(false, null);
    showDialog(AccountErrorDialogFunction.INVALID_NUMBER_PROMPT);
  }
}
