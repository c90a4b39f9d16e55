package com.dallenia.safepath.family.core.fcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Device;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import testsupport.ChildDevices;
import testsupport.Wait;

/** Test support: pushes as the back end sends them, and what the app shows for them. */
public final class Pushes {

    private Pushes() {
    }

    /** Signed in as a parent through the app's own sign-up and sign-in, against the back-end stand-in. */
    public static void signIn() {
        try {
            // A fresh stand-in for each test: one left running by an earlier test of the class already knows the account.
            backend.BackendServer.stop();
            api.client.ApiUrls.setBaseUrl(backend.BackendServer.start());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Sign-up, sign-in and this phone's REGISTER work, through the app's own services.
        testsupport.SignedIn.asParent();
        // The parent's own profile (id 1, Admin), which this phone belongs to, as the back end holds it after onboarding.
        testsupport.ChildDevices.parent(1, "Pat");
    }

    public static void stop() {
        backend.BackendServer.stop();
    }

    /** A device the account already knows, stored as the device list sync stores it. */
    public static Device storeDevice(String json) {
        Device device = BaseApplication.instance.component.gsonProvider.get().fromJson(json, Device.class);
        onWorkerThread(() -> BaseApplication.instance.component.deviceServiceProvider.get()
                .removeDeviceRecord(device).blockingAwait());
        return device;
    }

    /** Sends one push whose "data" entry is the notification JSON, through FcmListenerService. */
    public static void push(String udid, String type, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"id\":\"n1\",\"udid\":\"" + udid + "\",\"type\":\"" + type + "\","
                + "\"title\":\"" + type + " title\",\"body\":\"" + type + " body\","
                + "\"createdAt\":\"2026-12-15T10:00:00Z\",\"data\":" + data + "}");
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        // Firebase delivers messages on a background thread; the handlers block on their stores.
        onWorkerThread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
    }

    /** Runs work on another thread while the main looper keeps running, as the app's threads do. */
    public static void onWorkerThread(Runnable work) {
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        if (!testsupport.Wait.until(() -> !thread.isAlive())) {
            throw new AssertionError("work did not finish in 20 s");
        }
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        }
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
    }

    public static List<android.app.Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }
}
