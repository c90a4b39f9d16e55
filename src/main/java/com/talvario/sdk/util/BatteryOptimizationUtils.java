/*
 * Static probes of the Android power and process states that can hold back drive recording. These
 * are process importance, battery-optimization exemption, Doze, power saver, standby bucket,
 * inactivity and background restriction. Each call asks the system again and caches nothing. When
 * a system service is unavailable, the boolean checks answer false and the bucket check answers
 * -1.
 */
package com.talvario.sdk.util;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.talvario.sdk.types.AppImportance;

/**
 * Reads the power-saving states that can hold back drive recording.
 */
public final class BatteryOptimizationUtils {

    private BatteryOptimizationUtils() {
    }

    public static AppImportance getAppImportance() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Fills the passed info for this process; only its importance field is read afterwards.
        ActivityManager.getMyMemoryState(info);
        int i = info.importance;
        if (i == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return AppImportance.FOREGROUND;
        if (i == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE) return AppImportance.FOREGROUND_SERVICE;
        if (i == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) return AppImportance.VISIBLE;
        if (i == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) return AppImportance.SERVICE;
        if (i == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) return AppImportance.CACHED;
        if (i == ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE) return AppImportance.GONE;
        // Any importance code not matched above maps to UNKNOWN.
        return AppImportance.UNKNOWN;
    }

    public static boolean getIsIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not exempt from battery optimization.
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isInDozeMode(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isDeviceIdleMode();
    }

    public static boolean isInPowerSave(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isPowerSaveMode();
    }

    /**
     * The app's standby bucket, or -1 before Android 9.
     */
    public static int getAppStandbyBucket(Context context) {
        // The standby-bucket API exists only from Android 9, so older releases return -1 without
        // touching UsageStatsManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return -1;
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return usm != null ? usm.getAppStandbyBucket() : -1;
    }

    public static boolean isAppInactive(Context context) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return usm != null && usm.isAppInactive(context.getPackageName());
    }

    /**
     * Whether the user restricted the app's background work; null before Android 9.
     */
    public static Boolean isBackgroundRestricted(Context context) {
        // The return type is Boolean rather than boolean, so callers can tell null (cannot be
        // known on this release) from false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager yields false here, not null.
        return am != null && am.isBackgroundRestricted();
    }
}
