/*
 * Both methods are static and keep no state between calls. a depends only on what o1.k returns for
 * the application context, and b runs its checks in a fixed order, collecting one error per failed
 * check before calling back once.
 */
package b.v.a;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.gallevo.sdk.GallevoError;
import com.gallevo.sdk.GallevoEventType;
import com.gallevo.sdk.GallevoWarning;
import com.gallevo.sdk.i.o1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Public queries of the drive SDK. a(...) gives the event types it detects (all of them while it is
 * set up, none before); b(...) checks the phone's settings the SDK needs and reports each one that
 * is off as an error.
 */
public final class i {
    private i() {
    }

    /**
     * An empty EnumMap, never null, comes back when o1.k is false; when it is true, every
     * GallevoEventType value maps to TRUE.
     */
    public static Map<GallevoEventType, Boolean> a(Context context) {
        Map<GallevoEventType, Boolean> detected = new EnumMap<>(GallevoEventType.class);
        if (o1.k(context.getApplicationContext())) {
            for (GallevoEventType type : GallevoEventType.values()) {
                detected.put(type, Boolean.TRUE);
            }
        }
        return detected;
    }

    /**
     * The callback runs once, on the calling thread, after every check, so errors keep the order
     * of the checks below.
     */
    public static void b(Context context, z callback) {
        List<GallevoError> errors = new ArrayList<>();
        List<GallevoWarning> warnings = new ArrayList<>();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            errors.add(new GallevoError(q.LOCATION_PERMISSION_DENIED));
        }
        // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (Q), so older phones
        // never get this error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION)
                != PackageManager.PERMISSION_GRANTED) {
            errors.add(new GallevoError(q.ACTIVITY_RECOGNITION_PERMISSION_DENIED));
        }
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // isLocationEnabled exists only from API 28 (P); on older phones, or when the service is
        // missing, this check is skipped.
        if (locationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && !locationManager.isLocationEnabled()) {
            errors.add(new GallevoError(q.LOCATION_SETTINGS_ERROR));
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            if (powerManager.isPowerSaveMode()) {
                errors.add(new GallevoError(q.POWER_SAVER_MODE_ENABLED));
            }
            // False means the system still applies battery optimization to this package.
            if (!powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                errors.add(new GallevoError(q.BATTERY_OPTIMIZATION_ENABLED));
            }
        }
        if (!Settings.canDrawOverlays(context)) {
            errors.add(new GallevoError(q.OVERLAY_PERMISSION_DENIED));
        }
        callback.onComplete(new y(errors, warnings));
    }
}
