package com.talvario.sdk.types;

/**
 * How important the app's process is to the system right now
 * (ActivityManager.RunningAppProcessInfo.importance).
 */
public enum AppImportance {
    FOREGROUND,
    FOREGROUND_SERVICE,
    VISIBLE,
    SERVICE,
    CACHED,
    GONE,
    UNKNOWN
}
