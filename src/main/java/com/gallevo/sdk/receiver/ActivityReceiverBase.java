package com.gallevo.sdk.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.services.TripService;

import java.util.List;

/**
 * Base of the collision SDK's receivers. A broadcast that is aimed at the SDK (the targeted extra
 * set) or that arrives during a drive is handled at once (onIntent / onActivityIntent, told
 * whether it was targeted); any other is handed on for background handling (onReceiveIntent /
 * processActivityIntent). Subclasses override the pair they use.
 */
public abstract class ActivityReceiverBase extends BroadcastReceiver {

    public static final String EXTRA_TARGETED = "com.gallevo.sdk.EXTRA_TARGETED";

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean targeted = intent.getBooleanExtra(EXTRA_TARGETED, false);
        if (targeted || isInDrive(context)) {
            onIntent(context, intent, targeted);
            onActivityIntent(context, intent, targeted);
        } else {
            onReceiveIntent(context, intent);
            processActivityIntent(context, intent);
        }
    }

    public void onIntent(Context context, Intent intent, boolean directTrip) {
    }

    public void onActivityIntent(Context context, Intent intent, boolean isTargeted) {
    }

    public void onReceiveIntent(Context context, Intent intent) {
    }

    public void processActivityIntent(Context context, Intent intent) {
    }

    /**
     * A drive is in progress while the SDK's trip service runs.
     */
    /**
     * True while a drive is already being detected: the SDK has a trip open or its trip service
     * runs. Activities then only feed the running detection.
     */
    public boolean isDriveDetectionEnabled(Context context) {
        com.gallevo.sdk.internal.SdkManager sdkManager =
                com.gallevo.sdk.internal.SdkManager.getInstance(context);
        return (sdkManager != null && sdkManager.getTripComponent() != null) || isInDrive(context);
    }

    @SuppressWarnings("deprecation")
    public boolean isInDrive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (TripService.class.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }
}
