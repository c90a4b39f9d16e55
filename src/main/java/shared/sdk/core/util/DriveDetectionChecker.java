package shared.sdk.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.gallevo.sdk.internal.SdkManager;

import shared.sdk.core.service.SdkSettings;

/** Checks the collision SDK makes before it detects drives. */
public final class DriveDetectionChecker {

    private DriveDetectionChecker() {
    }

    /** True while the SDK exists and detects drives by itself. */
    public static boolean isDetectionActive() {
        SdkManager sdkManager = SdkManager.getInstance();
        return sdkManager != null && sdkManager.isSdkEnabled();
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the SDK was set up for a driver (a user id is stored). */
    public static boolean isDriverProfileAvailable(Context context) {
        SdkSettings.initialize(context);
        String userId = SdkSettings.instance.get(SdkSettings.Key.USER_ID);
        return userId != null && !userId.isEmpty();
    }
}
