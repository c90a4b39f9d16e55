package com.gallevo.sdk.i;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import b.v.a.k;
import base.sdk.core.NotificationProvider;
import b.v.a.u;
import b.v.a.v;

import com.gallevo.sdk.GallevoDriveDetectionMode;

import shared.sdk.core.service.SdkSettings;

/**
 * Plain stand-in for the drive SDK's engine entry (a vendor trip-detection engine that no registry
 * serves). It keeps what setup is given in the SDK's own preferences and in its SdkSettings (the
 * app's receiver and notification provider classes, auto drive detection on): a(...) sets the SDK
 * up, k(...) tells
 * whether it is set up, d(...) tears it down and e(...) wipes out what it kept. No trips are
 * detected here.
 */
public final class o1 {
    static final String PREFS = "gallevo_drive_sdk";
    private static final String KEY_SETUP = "setup";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_DRIVER_ID = "driver_id";
    private static final String KEY_RECEIVER = "broadcast_receiver";
    private static final String KEY_NOTIFICATION_PROVIDER = "notification_provider";

    private o1() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Initialises the SDK for this context: opens its stored state. */
    public static void i(Context context) {
        prefs(context);
    }

    /** Whether setup has completed and no teardown followed. */
    public static boolean k(Context context) {
        return prefs(context).getBoolean(KEY_SETUP, false);
    }

    /** Sets the SDK up; the callback receives the outcome. */
    public static void a(Context context, k credentials,
                         Class<? extends BroadcastReceiver> broadcastReceiver,
                         Class<? extends NotificationProvider> notificationProvider, u callback) {
        if (credentials == null || credentials.b == null || credentials.b.trim().isEmpty()) {
            callback.onCompletion(new v("missing driver id"));
            return;
        }
        if (credentials.a == null || credentials.a.isEmpty()) {
            callback.onCompletion(new v("missing auth token"));
            return;
        }
        prefs(context).edit()
                .putBoolean(KEY_SETUP, true)
                .putString(KEY_AUTH_TOKEN, credentials.a)
                .putString(KEY_DRIVER_ID, credentials.b)
                .putString(KEY_RECEIVER, broadcastReceiver != null ? broadcastReceiver.getName() : null)
                .putString(KEY_NOTIFICATION_PROVIDER,
                        notificationProvider != null ? notificationProvider.getName() : null)
                .apply();
        SdkSettings.initialize(context);
        SdkSettings settings = SdkSettings.instance;
        settings.put(SdkSettings.Key.BROADCAST_RECEIVER_CLASS,
                broadcastReceiver != null ? broadcastReceiver.getName() : null);
        settings.put(SdkSettings.Key.NOTIFICATION_PROVIDER_CLASS,
                notificationProvider != null ? notificationProvider.getName() : null);
        settings.put(SdkSettings.Key.USER_ID, credentials.b);
        settings.setDriveDetectionMode(GallevoDriveDetectionMode.AUTO_ON);
        callback.onCompletion(v.success());
    }

    /** Tears the SDK down: it stops and forgets its credentials. */
    public static void d(Context context, u callback) {
        prefs(context).edit()
                .putBoolean(KEY_SETUP, false)
                .remove(KEY_AUTH_TOKEN)
                .remove(KEY_DRIVER_ID)
                .apply();
        SdkSettings.initialize(context);
        SdkSettings.instance.setDriveDetectionMode(GallevoDriveDetectionMode.AUTO_OFF);
        callback.onCompletion(v.success());
    }

    /** Wipes out everything the SDK kept; refused while it is still set up. */
    public static void e(Context context, u callback) {
        if (k(context)) {
            callback.onCompletion(new v("SDK is still set up"));
            return;
        }
        prefs(context).edit().clear().apply();
        callback.onCompletion(v.success());
    }
}
