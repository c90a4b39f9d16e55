package com.talvario.sdk.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Implement a bus on top of the basic event bus that can operate from any thread.
 * A post() made from outside of the main thread is transitioned over to the main thread
 * via a handler.
 */
public class ThreadedBus extends Bus {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        // Posts from the main thread go straight to the base bus. Posts from other threads are
        // handed to the main-looper handler, so delivery always happens on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // This runs on the main looper, so the repeated post takes the direct branch
                    // above.
                    ThreadedBus.this.post(event);
                }
            });
        }
    }

}
