/*
 * Turns the HTTP reply to a code request into one of four listener calls: any 2xx status goes to
 * onSuccess, 409 to onConflict, 412 to onPreconditionFailed, and every other status to
 * onRequestError with an ErrorType mapped from the response. A null listener makes every reply a
 * no-op.
 */
package account;

import android.content.Context;

import api.error.ErrorMapper;
import api.error.ErrorType;

import request.BaseRequestCallback;
import request.RequestListener;

import retrofit2.Response;
import retrofit2.Call;

public final class CodeRequestCallback extends BaseRequestCallback<Void> {
    /**
     * Kept here as the narrower CodeRequestListener type; the same object is also handed to the
     * base class as a plain RequestListener.
     */
    public final CodeRequestListener listener;

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (response.raw().code() == 409) {
            if (listener != null) {
                listener.onConflict();
            }
        } else if (response.raw().code() == 412) {
            if (listener != null) {
                listener.onPreconditionFailed();
            }
        } else {
            if (listener != null) {
                ErrorType errorType = ErrorMapper.errorTypeFromResponse(response);
                listener.onRequestError(errorType);
            }
        }
    }

    public CodeRequestCallback(Context context, CodeRequestListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    public interface CodeRequestListener extends RequestListener {
        void onSuccess();

        void onConflict();

        void onPreconditionFailed();
    }
}
