/*
 * Runnable that calls OrdinalCounter.setupSdk with the application context of the context it was
 * given, as queued by SetupReceiver.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;

import shared.platform.common.core.util.helpers.OrdinalCounter;

public class SetupRunnable implements Runnable {
    public final Context context;

    public SetupRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        OrdinalCounter.setupSdk(context.getApplicationContext());
    }
}
