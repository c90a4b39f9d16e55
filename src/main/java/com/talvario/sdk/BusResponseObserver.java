package com.talvario.sdk;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.QueuedNetworkCallback;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Reports a server answer the way the SDK's server tasks do: on the event bus and to the caller's
 * callback. A result counts as success with code 200; on an error the given empty response carries
 * the server's code and error, or -1 for a network failure.
 */
public class BusResponseObserver<T extends AppServerResponse> implements Observer<T> {

    private final String tag;
    private final T errorResponse;
    private final QueuedNetworkCallback<T> callback;

    public BusResponseObserver(String tag, T errorResponse, QueuedNetworkCallback<T> callback) {
        this.tag = tag;
        this.errorResponse = errorResponse;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T result) {
        result.isSuccess = true;
        result.httpCode = 200;
        deliver(result);
    }

    @Override
    public void onError(Throwable e) {
        CLog.w(tag, "onError " + e);
        errorResponse.isSuccess = false;
        if (e instanceof AppServerResponseException) {
            AppServerResponseException exception = (AppServerResponseException) e;
            errorResponse.httpCode = exception.httpCode;
            errorResponse.errorResult = exception;
        } else if (e instanceof IOException) {
            errorResponse.httpCode = -1;
        }
        deliver(errorResponse);
    }

    @Override
    public void onComplete() {
    }

    private void deliver(T response) {
        BusProvider.getInstance().post(response);
        if (callback != null) {
            callback.post(response);
        }
    }
}
