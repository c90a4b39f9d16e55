/*
 * Sends the server's verdict on a phone confirmation code back to the confirm-number screen.
 * Whenever the view passed to the constructor is non-null, it must be a
 * CreateAccountConfirmNumberActivity, because the 2xx, 403 and 409 branches cast it. Each of those
 * three branches hides the loading indicator before acting. The fallback branch does not touch the
 * loading indicator itself.
 */
package account;

import android.content.Context;

import callbacks.AccountErrorDialogFunction;
import callbacks.ErrorDialogFunction;

import com.dallenia.safepath.family.core.activity.createaccount.CreateAccountConfirmNumberActivity;
import com.dallenia.safepath.family.core.data.model.MsisdnCodeObject;

import api.error.ErrorMapper;
import api.error.ErrorType;

import request.BaseRequestCallback;
import request.RequestListener;

import presentation.BaseActivity;

import retrofit2.Response;
import retrofit2.Call;

/**
 * Handles the reply to a confirmation code. Success closes the confirm-number screen with RESULT_OK
 * (the sign-up then registers this phone), 403 and 409
 * show their own dialogs, and any other failure reaches the view as a mapped ErrorType. A null
 * view ignores every outcome.
 */
public final class MsisdnCodeCallback extends BaseRequestCallback<Void> {
    /**
     * Built from the number in the constructor before the view is stored, so it is non-null for
     * every response.
     */
    public final MsisdnCodeObject msisdnCode;
    public final ConfirmNumberView view;
    /**
     * Mutable copy of the number the code was sent for; onResponse never reads it.
     */
    public String msisdn;

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            if (view != null) {
                msisdnCode.getCode();
                CreateAccountConfirmNumberActivity activity = (CreateAccountConfirmNumberActivity) view;
                activity.setLoadingVisible(false, null);
                // RESULT_OK is set before finish() so that the result reaches the activity that
                // started this screen.
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
            }
        } else if (response.raw().code() == 403) {
            if (view != null) {
                BaseActivity activity = (CreateAccountConfirmNumberActivity) view;
                activity.setLoadingVisible(false, null);
                activity.showDialog(AccountErrorDialogFunction.INVALID_CONFIRMATION_CODE);
            }
        } else if (response.raw().code() == 409) {
            if (view != null) {
                BaseActivity activity = (CreateAccountConfirmNumberActivity) view;
                activity.setLoadingVisible(false, null);
                activity.showDialog(ErrorDialogFunction.DUPLICATE_CONFIRMATION);
            }
        } else {
            if (view != null) {
                ErrorType errorType = ErrorMapper.errorTypeFromResponse(response);
                view.onRequestError(errorType);
            }
        }
    }

    public MsisdnCodeCallback(Context context, String msisdn, ConfirmNumberView view) {
        super(context, view);
        msisdnCode = new MsisdnCodeObject(msisdn);
        this.view = view;
        this.msisdn = msisdn;
    }

    /**
     * Adds nothing to RequestListener; the only listener callback this class invokes is
     * onRequestError.
     */
    public interface ConfirmNumberView extends RequestListener {
    }
}
