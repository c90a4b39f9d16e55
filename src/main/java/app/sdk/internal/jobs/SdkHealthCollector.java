package app.sdk.internal.jobs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.gallevo.sdk.data.SdkHealth;
import com.gallevo.sdk.utilities.TimeUtils;

import shared.sdk.core.service.SdkSettings;

/**
 * Takes the SDK's health point (the "SDK_HEALTH" job) from the phone's state: battery level,
 * power-save mode, location permission, and the drive detection mode in the SDK's settings.
 */
public final class SdkHealthCollector {
    private SdkHealthCollector() {
    }

    public static SdkHealth collect(Context context, SdkSettings settings) {
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int level = battery != null ? battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : -1;
        if (level <= 0 || level > 100) {
            level = -1;
        }
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean powerSave = power != null && power.isPowerSaveMode();
        boolean locationPermitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        String mode = settings != null ? String.valueOf(settings.getDriveDetectionMode()) : null;
        return new SdkHealth(TimeUtils.now(), level, powerSave, locationPermitted, mode);
    }
}
