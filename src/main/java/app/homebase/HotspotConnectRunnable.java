/*
 * Makes a home-base hotspot-connect screen re-check its hotspot SSID when run. The switch has only
 * a default branch, so every kind passed at construction runs this same check.
 */
package app.homebase;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity;

public final class HotspotConnectRunnable implements Runnable {
    public final int kind;
    public final HomeBaseConnectHotspotActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                HomeBaseConnectHotspotActivity this$0 = this.activity;
                int i = HomeBaseConnectHotspotActivity.defaultValue;
                this$0.checkHotspotSsid();
                return;
        }
    }

    public HotspotConnectRunnable(HomeBaseConnectHotspotActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
