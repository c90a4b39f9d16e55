/*
 * Shows the code-entry step of phone sign-up. It requests a confirmation code as soon as the
 * screen is built and again on every resend tap. Continue is enabled only while the code field has
 * text, and its tap goes to ActionClickListener with tag 24. Code-request replies come back
 * through the CodeRequestListener methods; each hides loading, then shows a toast, a dialog or an
 * error.
 */
package com.dallenia.safepath.family.core.activity.createaccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import account.CodeRequestCallback;
import account.MsisdnCodeCallback;

import app.common2.ToolbarHelper;
import app.feedback.callbacks.ActionClickListener;
import app.feedback.callbacks.ViewClickDispatcher;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.ChartBinding;
import api.client.ApiUrls;
import api.error.ErrorType;
import api.service.AccountApi;
import callbacks.ErrorDialogFunction;

import presentation.BaseActivity;

import androidx.core.view.ViewCompat;

public class CreateAccountConfirmNumberActivity
    extends BaseActivity
    implements MsisdnCodeCallback.ConfirmNumberView, CodeRequestCallback.CodeRequestListener {
  public static final int ZERO_VALUE = 0;

  public ChartBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Unlike the other sign-up screens, this one injects no fields before super.onCreate.
    super.onCreate(savedInstanceState);

    final View view =
        getLayoutInflater().inflate(LayoutIds.activity_register_user_confirm_number, null, false);
    final LinearLayout rootLayout = (LinearLayout) view;
    int id = ViewIds.register_user_confirm_number_code_edit_text;
    final EditText codeEditText = (EditText) ViewBindings.findChildViewById(view, id);
    if (codeEditText != null) {
      id = ViewIds.register_user_confirm_number_continue_button;
      final Button continueButton = (Button) ViewBindings.findChildViewById(view, id);
      if (continueButton != null) {
        id = ViewIds.register_user_confirm_number_form_container;
        final LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (formContainer != null) {
          id = ViewIds.register_user_confirm_number_resend_button;
          final Button resendButton = (Button) ViewBindings.findChildViewById(view, id);
          if (resendButton != null) {
            id = ViewIds.register_user_confirm_number_resend_text_view;
            final TextView resendTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (resendTextView != null) {
              id = ViewIds.register_user_confirm_number_subtitle;
              final TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
              if (subtitleView != null) {
                id = ViewIds.register_user_confirm_number_title;
                final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                  // The binding is built first and its root is set as content below; rootLayout is
                  // passed as both of the first two arguments.
                  binding =
                      new ChartBinding(
                          rootLayout,
                          rootLayout,
                          codeEditText,
                          continueButton,
                          formContainer,
                          resendButton,
                          resendTextView,
                          subtitleView,
                          titleView);

                  setContentView(rootLayout);
                  ViewCompat.setAccessibilityHeading((TextView) binding.extra, true);

                  ((Button) binding.primaryView).setOnClickListener(new ActionClickListener(this, 24));
                  ((Button) binding.trailingView).setOnClickListener(v -> requestVerificationCode());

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

                  ((EditText) binding.detail).addTextChangedListener(watcher);
                  // Sets the button for the empty code field before the first request is sent.
                  updateContinueButton();
                  // Sends a code as soon as the screen opens, so the user does not have to press
                  // resend first.
                  requestVerificationCode();
                  return;
                }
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
   * Any non-empty code enables continue; for example "1" is accepted here, and checking it is left
   * to the continue handler.
   */
  public final void updateContinueButton() {
    String text =
        com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((EditText) binding.detail);
    ((Button) binding.primaryView).setEnabled(!text.isEmpty());
  }

  @Override
  public final void afterContentViewSet() {
    final ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
    toolbarHelper.setIconRes(DrawableRes.ic_logo_w_toolbar);
    toolbarHelper.homeAsUpEnabled = true;
    toolbarHelper.applyToolbar();
  }

  /**
   * Each call creates a new callback bound to this activity; the request is enqueued first and
   * loading is shown right after.
   */
  public final void requestVerificationCode() {
    final CodeRequestCallback callback = new CodeRequestCallback(this, this);
    ApiUrls.getClient().create(AccountApi.class).requestConfirmationCode().enqueue(callback);
    setLoadingVisible(true, null);
  }

  /**
   * The resent-SMS toast follows every successful request, including the first one made from
   * onCreate.
   */
  @Override
  public final void onSuccess() {
    setLoadingVisible(false, null);
    Toast.makeText(this, StringIds.register_confirm_number_resent_sms_success, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public final void onError(ErrorType errorType) {
    setLoadingVisible(false, null);
    showError(errorType);
  }

  @Override
  public final void onConflict() {
    setLoadingVisible(false, null);
    showDialog(ErrorDialogFunction.DUPLICATE_CONFIRMATION);
  }

  @Override
  public final void onPreconditionFailed() {
    // A failed precondition shows the invalid-confirmation prompt dialog.
    setLoadingVisible(false, null);
    showDialog(ErrorDialogFunction.INVALID_CONFIRMATION_PROMPT);
  }

  @Override
  public final void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
  }
}
