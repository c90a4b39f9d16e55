package com.talvario.sdk.types;

import android.os.Handler;
import android.os.Looper;

/**
 * Hears the answer of a queued server task. post delivers it on the main thread to onResponse;
 * deauthorized is called first when the answer signed the user out.
 */
public abstract class QueuedNetworkCallback<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void onResponse(T response);

    public void deauthorized(T response) {
    }

    public void post(final T response) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onResponse(response);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(response);
                }
            });
        }
    }
}
