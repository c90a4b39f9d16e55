/*
 * Acts as an Rx Consumer for the reset-password request, with its role chosen by caseIndex. Case 0
 * receives the Disposable on subscription and shows the loading state. Any other index receives
 * the error, hides the loading state, logs an analytics event and shows a message derived from the
 * error type.
 */
package app.ui.callbacks;

import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;

import app.resources4.StringIds;

import io.reactivex.rxjava3.disposables.Disposable;

import api.error.ErrorMapper;
import api.error.ErrorType;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResetPasswordConsumer implements Consumer {

    public final int caseIndex;
    public final ResetPasswordActivity activity;

    public ResetPasswordConsumer(ResetPasswordActivity resetPasswordActivity, int i) {
        caseIndex = i;
        activity = resetPasswordActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            case 0: {
                // The Disposable itself is not used; only the moment of subscription matters.
                Disposable disposable = (Disposable)obj;
                activity.setLoadingVisible(true, null);
                break;
            }
            default: {
                Throwable throwable = (Throwable)obj;
                ResetPasswordActivity activity = this.activity;
                activity.setLoadingVisible(false, null);
                activity.analytics.logEvent("ForgetPasswordError");
                ErrorType errorType = ErrorMapper.errorTypeOf(throwable);
                // For this request, FORCE_LOGOUT is shown as an invalid email or phone number
                // message instead of the usual text for that error type.
                if (errorType.equals(ErrorType.FORCE_LOGOUT)) {
                    int defaultMessageId = StringIds.error_forgot_password_invalid_email_or_phone_number;
                    activity.showError(activity.getString(defaultMessageId));
                } else {
                    activity.showError(errorType);
                }
                break;
            }
        }
    }
}
