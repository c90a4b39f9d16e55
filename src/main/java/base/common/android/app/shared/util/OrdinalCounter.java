package base.common.android.app.shared.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.services.TripService;

/**
 * Static helpers of the collision SDK's services and receivers (merged into one class by the build):
 * log lines, schema checks, and starting/stopping its trip service. Log lines share the format of
 * shared.platform.common.core.util.helpers.OrdinalCounter.
 */
public final class OrdinalCounter {

    private OrdinalCounter() {
    }

    public static void log(String tag, String method, String format, Object... args) {
        shared.platform.common.core.util.helpers.OrdinalCounter.log(tag, method, format, args);
    }

    public static void logError(String tag, String method, String format, Object... args) {
        shared.platform.common.core.util.helpers.OrdinalCounter.logError(tag, method, format, args);
    }

    /** Whether the manifest declares TripService and leaves it enabled. */
    public static boolean isTripServiceEnabled(Context context) {
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, TripService.class), PackageManager.MATCH_DISABLED_COMPONENTS);
            int state = context.getPackageManager().getComponentEnabledSetting(
                    new ComponentName(context, TripService.class));
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                return false;
            }
            return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A stored schema version is valid when it is the one this SDK writes. */
    public static boolean isSchemaValid(String schemaVersion) {
        return com.gallevo.sdk.internal.SchemaVersion.Default.equals(schemaVersion);
    }

    /** Supported when both are numbers and the stored one is not newer than the default. */
    public static boolean isSchemaSupported(String schemaVersion, String defaultVersion) {
        if (schemaVersion == null || defaultVersion == null) {
            return false;
        }
        try {
            return Integer.parseInt(schemaVersion.trim()) <= Integer.parseInt(defaultVersion.trim());
        } catch (NumberFormatException e) {
            return schemaVersion.equals(defaultVersion);
        }
    }

    public static void startTripService(Context context, int calledFrom) {
        shared.platform.common.core.util.helpers.OrdinalCounter.prepare(context, calledFrom);
    }

    /** Stops the trip service started for work that then failed. */
    public static void stopOrphanedService(Context context) {
        shared.platform.common.core.util.helpers.OrdinalCounter.setupPending = false;
        Context appContext = context.getApplicationContext();
        appContext.stopService(new android.content.Intent(appContext, TripService.class));
    }

    /** A suspected trip is confirmed while the SDK exists and no trip is already open. */
    public static boolean shouldConfirmTrip(Context context) {
        SdkManager sdkManager = SdkManager.getInstance(context);
        return sdkManager != null && sdkManager.getTripComponent() == null;
    }
}
