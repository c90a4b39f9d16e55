/*
 * Handles the reset-password screen's clicks, chosen by caseIndex. Case 0 builds a username from
 * the phone presenter (as E.164) or from the email field, then validates it. If it is valid, it
 * subscribes to the account store's reset request, running it on the io scheduler and delivering
 * results on the main scheduler. Subscribing shows the loading state through ResetPasswordConsumer
 * case 0, success runs UiTask case 0 with the username, and errors go to ResetPasswordConsumer
 * case 1. Any other index clears the email field.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;

import app.common2.KeyboardUtilsKt;
import app.common2.ValidationUtils;

import timber.log.Timber;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

public final class ResetPasswordClickListener implements View.OnClickListener {

    /**
     * 0 selects the reset request; any other value clears the email input.
     */
    public final int caseIndex;
    public final ResetPasswordActivity activity;

    public ResetPasswordClickListener(ResetPasswordActivity activity, int i) {
        caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                activity.analytics.logEvent("ResetPasswordBtn");
                KeyboardUtilsKt.hideKeyboard(activity);
                String username = null;

                // The activity's phone/email mode decides both where the username comes from and
                // which validator runs below.
                if (activity.usesPhoneNumber) {
                    try {
                        Phonenumber.PhoneNumber phoneNumber = activity.presenter.getPhoneNumber();
                        // E.164 yields the compact form with a leading plus and country code and
                        // no separators. If the presenter throws, the error is logged and username
                        // stays null, and validation below decides whether to continue.
                        username = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                    } catch (NumberParseException e) {
                        Timber.e(e);
                    }
                } else {
                    EditText emailEditText = (EditText) activity.binding.editView;
                    username = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(emailEditText);
                }

                // Phone mode validates the presenter's number, while email mode validates the text
                // just read from the field.
                if (activity.usesPhoneNumber ? ValidationUtils.Companion.validatePhoneNumber(activity, activity.presenter) :
                        ValidationUtils.Companion.validateEmail(activity, username)) {
                    // The shared resetRequest object is updated in place before it is handed to
                    // the store.
                    activity.resetRequest.setUsername(username);
                    CompositeDisposable disposables = activity.disposables;
                    // doOnSubscribe fires when the observer subscribes, before the request
                    // completes, so the loading indicator appears at once.
                    Completable completable = activity.accountStore.resetPassword(activity.resetRequest)
                            .subscribeOn(activity.sessionStore.ioScheduler())
                            .observeOn(activity.sessionStore.mainScheduler())
                            .doOnSubscribe(new ResetPasswordConsumer(activity, 0));
                    UiTask onComplete = new UiTask(activity, username, 0);
                    ResetPasswordConsumer onError = new ResetPasswordConsumer(activity, 1);
                    // CallbackCompletableObserver takes the error consumer first and the
                    // completion action second.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    completable.subscribe(observer);
                    // The observer is registered in the activity's CompositeDisposable, so
                    // disposing that container cancels the request and suppresses both callbacks.
                    disposables.add(observer);
                }
                break;

            default:
                ((EditText) activity.binding.editView).setText("");
                break;
        }
    }
}
