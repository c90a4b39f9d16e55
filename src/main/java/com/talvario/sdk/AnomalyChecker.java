package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.types.ServiceNotificationType;
import com.talvario.sdk.util.BatteryOptimizationUtils;
import com.talvario.sdk.util.PermissionUtils;

/**
 * Looks for conditions that keep the SDK from recording for a signed-in user (no location
 * permission, location switched off, no activity-recognition permission, background
 * restricted) and has ServiceNotifier post the matching notification (to the app's anomaly
 * receiver); a condition that is gone has its notification cancelled.
 */
public class AnomalyChecker {

    private static final String TAG = "AnomalyChecker";

    private static AnomalyChecker instance;

    private final Context context;

    private AnomalyChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AnomalyChecker get(Context context) {
        if (instance == null) {
            instance = new AnomalyChecker(context);
        }
        return instance;
    }

    public void checkNow(String trigger) {
        if (!UserManager.get(context).isAuthenticated()) {
            CLog.v(TAG, "checkNow " + trigger + ": not authenticated");
            return;
        }
        report(ServiceNotificationType.GPS_PERMISSION, !PermissionUtils.hasMinimalLocationPermission(context));
        report(ServiceNotificationType.GPS, !PermissionUtils.isGpsEnabled(context));
        report(ServiceNotificationType.ACTIVITY_RECOGNITION_PERMISSION_MISSING, !PermissionUtils.hasUserActivityPermissions(context));
        report(ServiceNotificationType.BACKGROUND_RESTRICTED, Boolean.TRUE.equals(BatteryOptimizationUtils.isBackgroundRestricted(context)));
        CLog.d(TAG, "checkNow " + trigger + " done");
    }

    private void report(ServiceNotificationType type, boolean anomaly) {
        ServiceNotifier notifier = ServiceNotifier.get(context);
        if (anomaly) {
            CLog.w(TAG, "anomaly " + type);
            notifier.showNotification(type, type.ordinal() + 1000);
        } else {
            notifier.cancelNotification(type);
        }
    }
}
