package request;

import android.content.Context;

import api.error.ErrorMapper;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Retrofit callback of a screen's request: subclasses route the response; a call that fails
 * without one (no connection, a broken body) reaches the listener as a mapped ErrorType. A null
 * listener ignores the failure.
 */
public abstract class BaseRequestCallback<T> implements Callback<T> {
    public final Context context;
    public final RequestListener requestListener;

    protected BaseRequestCallback(Context context, RequestListener requestListener) {
        this.context = context;
        this.requestListener = requestListener;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (requestListener != null) {
            requestListener.onRequestError(ErrorMapper.errorTypeOf(t));
        }
    }
}
