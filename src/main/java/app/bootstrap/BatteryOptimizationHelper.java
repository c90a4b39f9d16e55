/*
 * Decides whether to ask the user to exempt the app from battery optimization, and opens the
 * system screen for it. shouldShowIgnoreDialog adds a ten-minute throttle and the stored "Never"
 * choice on top of shouldRequestIgnore, run for the device from the device service.
 * shouldRequestIgnore needs four things: no exemption yet, a device that shares its location, a
 * device type with the safe zone feature, and no "Never" choice. requestIgnoreBatteryOptimization
 * sends the per-package request and falls back to the general optimization settings list when no
 * activity handles it.
 */
package app.bootstrap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import app.common2.DeviceLocationRules;
import app.analytics.user.UploadListenerHub;
import jonathanfinerty.once.Once;
import timber.log.Timber;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

public final class BatteryOptimizationHelper {

    public final Context context;
    public final SharedPreferences preferences;
    public final UploadListenerHub analytics;
    public final DeviceService deviceProvider;
    public final DeviceLocationRules permissionChecker;
    public final DevicePlanLimits capabilityService;
    public final AppPermissions featureFlags;

    public BatteryOptimizationHelper(Context context,
            SharedPreferences preferences,
            UploadListenerHub analytics,
            DeviceService deviceProvider,
            DeviceLocationRules permissionChecker,
            DevicePlanLimits capabilityService,
            AppPermissions featureFlags) {
        this.context = context;
        this.preferences = preferences;
        this.analytics = analytics;
        this.deviceProvider = deviceProvider;
        this.permissionChecker = permissionChecker;
        this.capabilityService = capabilityService;
        this.featureFlags = featureFlags;
    }

    public final boolean shouldRequestIgnore(Device device) {
        if (device == null) {
            //device is not yet loaded
            return false;
        }
        // The conditions short-circuit in order, so the capability lookup runs only once the first
        // two pass. blockingGet holds the calling thread until the result arrives, and the cast
        // value is unboxed, so a null result would throw.
        return !featureFlags.isIgnoringBatteryOptimizations() //battery optimization ignore not already granted
                && permissionChecker.isLocationShared(device) //location is shared
                && (Boolean) capabilityService.hasSafeZoneFeature(device.getType()).blockingGet()
                && !preferences.getBoolean("PREFS_IGNORE_BATTERY_OPTIMIZATION_NEVER", false);//user did not select "Never"
    }

    //prompts the user to disable battery optimization
    public final void requestIgnoreBatteryOptimization(AppCompatActivity activity) {
        // Does nothing when the exemption already holds, so calling it twice is harmless.
        if (!featureFlags.isIgnoringBatteryOptimizations()) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            try {
                activity.startActivity(intent);
                // Reached only when startActivity returned without throwing, so this event name
                // goes to notifyFailure only for a prompt that was launched.
                analytics.notifyFailure("IgnoreBatteryOptimizationsSystemPrompt");
            } catch (ActivityNotFoundException e) {
                Timber.e(e);
                // This settings list needs no package URI; if it also has no handler, the
                // exception from this startActivity is not caught here.
                Intent exactIntent = new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                activity.startActivity(exactIntent);
            }
        }
    }

    //only should show if the dialog was not seen in the last 10 minutes,
    // the user didn't select 'never',
    // and the device shares location but does not have battery optimization disabled
    public final boolean shouldShowIgnoreDialog() {
        boolean isPrefsNever =
                preferences.getBoolean("PREFS_IGNORE_BATTERY_OPTIMIZATION_NEVER", false);
        // True when this tag was marked done within the last 10 minutes, which suppresses the
        // dialog for that span.
        boolean isOnceTime =
                Once.beenDone(TimeUnit.MINUTES, 10, "ONCE_REMEMBER_LAST_SEEN_IGNORE_BATTERY_OPTIMIZATIONS_DIALOG");
        // While the device service still returns null, shouldRequestIgnore yields false, so the
        // dialog waits until a device is available.
        return !isPrefsNever && !isOnceTime && shouldRequestIgnore(deviceProvider.get());
    }
}
