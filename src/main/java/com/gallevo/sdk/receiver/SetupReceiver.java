/*
 * Starts SDK setup from a broadcast or a direct call, with both entry points doing the same work
 * on the application context.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import shared.platform.common.core.util.helpers.OrdinalCounter;
import shared.sdk.core.service.TaskRunner;

/**
 * A Broadcast Receiver responsible for setting up the SDK.
 */
public class SetupReceiver extends ActivityReceiverBase {
    @Override
    public void onIntent(Context context, Intent intent, boolean isInDrive) {
        final Context appContext = context.getApplicationContext();
        // On the main looper setup runs at once and is queued again through SetupRunnable; on any
        // other thread only the queued run happens.
        if (Looper.myLooper() == TaskRunner.getMainLooper()) {
            OrdinalCounter.setupSdk(appContext);
        }
        TaskRunner.execute(appContext, new SetupRunnable(appContext));
    }

    @Override
    public void onReceiveIntent(Context context, Intent intent) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == TaskRunner.getMainLooper()) {
            OrdinalCounter.setupSdk(appContext);
        }
        TaskRunner.execute(appContext, new SetupRunnable(appContext));
    }
}
