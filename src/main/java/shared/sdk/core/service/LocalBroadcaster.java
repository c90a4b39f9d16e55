/*
 * Wraps one process-wide LocalBroadcastManager, created on the first getInstance call, and
 * forwards intents to it so they reach only receivers registered in this process.
 */
package shared.sdk.core.service;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The collision SDK's in-process broadcasts, sent through AndroidX's LocalBroadcastManager. */
public final class LocalBroadcaster {

    private static LocalBroadcaster instance;

    private final LocalBroadcastManager manager;

    private LocalBroadcaster(Context context) {
        // The application context is kept so the singleton does not hold on to a caller's
        // activity.
        this.manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        // Only the first caller's context is used.
        if (instance == null) {
            instance = new LocalBroadcaster(context);
        }
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
