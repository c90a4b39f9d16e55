package androidx.activity;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.google.android.material.tabs.TabLayout;

import app.family.ui.HistoryFilterAdapter;
import presentation.BaseDevicePollingActivity;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity;
import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity;

/**
 * The app's own merged runnable (moved into this package by the minifier, not AndroidX); kind
 * picks the target and what runs. The kind fixes the type target is cast to, so a mismatched pair
 * fails with ClassCastException only when run.
 */
public final class j_2 implements Runnable {

    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // The deferred profile installation: writes the app's baseline profile.
            case 6:
                ProfileInstaller.writeProfile((Context) target);
                return;
            // The polling cancellation timer has run out: polling stops and the timer is cleared,
            // so the next error can start a new one.
            case 23: {
                BaseDevicePollingActivity activity = (BaseDevicePollingActivity) target;
                activity.setPollingCancellationTimer(null);
                activity.stopDevicesPolling();
                return;
            }
            // The delayed hotspot SSID check.
            case 26:
                ((HomeBaseConnectHotspotActivity) target).checkHotspotSsid();
                return;
            // Once the time value tabs are laid out, the newest period (the rightmost tab) is
            // selected and scrolled into view.
            case 27: {
                TabLayout tabs = ((RenleTraActivity) target).getBinding().usageTimeValueTabs;
                TabLayout.Tab last = tabs.getTabAt(tabs.getTabCount() - 1);
                if (last != null) {
                    last.select();
                }
                return;
            }
            // The filter list has been committed: every row is rebound so its selection shows.
            case 29:
                ((HistoryFilterAdapter) target).notifyDataSetChanged();
                return;
            default:
                throw new IllegalArgumentException("Unknown runnable kind " + kind);
        }
    }
}
