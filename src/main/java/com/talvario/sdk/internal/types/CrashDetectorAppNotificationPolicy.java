package com.talvario.sdk.internal.types;

/**
 * When the app is told of a crash the SDK detected. Only the policy the code names is listed;
 * InternalConfiguration falls back to it for any other stored value.
 */
public enum CrashDetectorAppNotificationPolicy {
    backend_verified_only
}
