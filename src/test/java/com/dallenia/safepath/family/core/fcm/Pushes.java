package com.dallenia.safepath.family.core.fcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Device;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
        app.di.AppComponent component = BaseApplication.instance.component;
        String ownUdid = component.ownUdidProvider.get();
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "profile", "1",
                "{\"id\":1,\"name\":\"Pat\",\"type\":\"Admin\",\"data\":{}}");
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "device", ownUdid, "{\"udid\":\"" + ownUdid
                + "\",\"name\":\"Parent's phone\",\"type\":\"SmartPhone\",\"status\":\"CONFIRMED\",\"profile\":1,\"data\":{}}");
        onWorkerThread(() -> {
            component.profileServiceProvider.get().refresh().blockingAwait();
            component.deviceServiceProvider.get().refreshDevice(ownUdid).blockingAwait();
        });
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

    /**
     * A child's profile (id 7) and its phone, put on the back-end stand-in as the back end holds them after the
     * child app registered, and pulled in through the app's own ProfileService.refresh and DeviceService.refreshDevice.
     */
    public static Device storeChildPhone(String udid, String name, String data) {
        return storeChildDevice(udid, name, "SmartPhone", data);
    }

    /** As storeChildPhone, a child's device of any type (a Wearable's data holds its "device" limits). */
    public static Device storeChildDevice(String udid, String name, String type, String data) {
        app.di.AppComponent component = BaseApplication.instance.component;
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "profile", "7",
                "{\"id\":7,\"name\":\"Ann\",\"type\":\"Child\",\"data\":{}}");
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "device", udid, "{\"udid\":\"" + udid + "\",\"name\":\""
                + name + "\",\"type\":\"" + type + "\",\"profile\":7,\"data\":" + data + "}");
        onWorkerThread(() -> {
            component.profileServiceProvider.get().refresh().blockingAwait();
            component.deviceServiceProvider.get().refreshDevice(udid).blockingAwait();
        });
        return component.deviceServiceProvider.get().get(udid);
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
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (thread.isAlive() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                thread.join(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (thread.isAlive()) {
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
