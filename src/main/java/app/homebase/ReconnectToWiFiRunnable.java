/*
 * Wraps a call to startProvisioningIfReady on a HomeBaseReconnectToWiFiActivity in a plain
 * Runnable.
 */
package app.homebase;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity;

public final class ReconnectToWiFiRunnable implements Runnable {
    public final int switchId;

    public final HomeBaseReconnectToWiFiActivity activity;

    public ReconnectToWiFiRunnable(HomeBaseReconnectToWiFiActivity activity, int switchId) {
        this.switchId = switchId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The only branch is default, so every switchId leads to the same call.
        switch (switchId) {
            default:
                this.activity.startProvisioningIfReady();
        }
    }
}
