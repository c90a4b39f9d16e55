package app.common.shared.util.base.logging;

import android.content.Context;

import com.gallevo.sdk.GallevoDriveDetectionMode;

import shared.sdk.core.service.SdkSettings;

/**
 * Static helpers of the collision SDK's worker (merged into one class by the build): log lines and
 * the one-time set-up of the SDK's settings before a job runs.
 */
public final class OrdinalCounter {

    private static volatile boolean initialized;

    private OrdinalCounter() {
    }

    public static void log(String tag, String method, String format, Object... args) {
        shared.platform.common.core.util.helpers.OrdinalCounter.log(tag, method, format, args);
    }

    public static boolean needsInitialization() {
        return !initialized;
    }

    public static synchronized void initialize(Context context) {
        SdkSettings.initialize(context);
        initialized = true;
    }

    /** Wake-ups are recorded while the SDK detects drives by itself. */
    public static boolean shouldRecordWakeup() {
        SdkSettings settings = SdkSettings.instance;
        return settings != null && settings.getDriveDetectionMode() == GallevoDriveDetectionMode.AUTO_ON;
    }
}
