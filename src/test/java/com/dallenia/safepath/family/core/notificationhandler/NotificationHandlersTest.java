/*
 * Covers push types checked without storing a child device first. Legal-document and
 * tampered-permission pushes must each post one notification. A Geofences push must make the
 * account's safe zones be fetched again. Pushes about a device the account lacks must post
 * nothing, and a payload whose data is not JSON must be dropped. Pushes.signIn runs before each
 * test and Pushes.stop after it.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.fcm.FcmListenerService;
import com.dallenia.safepath.family.core.fcm.Pushes;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * LegalDocumentUpdateNotificationHandler, TamperedPermissionsNotificationHandler, GeofencesNotificationHandler:
 * each push type, sent as the back end sends it (a "data" entry holding the notification JSON),
 * reaches its handler through FcmListenerService and NotificationHandlerFactory.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHandlersTest {

    @org.junit.After
    public void stopBackEnd() {
        Pushes.stop();
    }


    private static final String UDID = "child-phone-1";

    @Before
    public void setUp() {
        Pushes.signIn();
    }

    /**
     * Stores the phone as raw JSON without a profile, through Pushes.storeDevice rather than the
     * ChildDevices helpers.
     */
    static void storeChildPhone() {
        Pushes.storeDevice("{\"udid\":\"" + UDID + "\",\"name\":\"Ann's phone\",\"type\":\"SmartPhone\"}");
    }

    private static void push(String type, String data) {
        Pushes.push(UDID, type, data);
    }

    private static List<android.app.Notification> posted() {
        return Pushes.posted();
    }

    private void assertPostedFor(String type, String data) {
        storeChildPhone();
        push(type, data);
        assertEquals(type + " posts one notification", 1, posted().size());
    }

    @Test
    public void legalDocumentUpdate() {
        // No device is stored first, so the one notification here does not depend on the sender
        // being known.
        push("LegalDocumentUpdate", "{}");
        assertEquals(1, posted().size());
    }

    @Test
    public void tamperedPermission() {
        push("TamperedPermission", "{}");
        assertEquals(1, posted().size());
    }

    @Test
    public void geofencesChangedRefreshesTheAccountsSafeZones() {
        // Zone z1 exists only on the back end before the push, and the push's own geofences list
        // is empty. Finding School locally afterwards therefore means the account was fetched
        // again.
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "safezone", "z1",
                "{\"id\":\"z1\",\"name\":\"School\",\"latitude\":48.1,\"longitude\":11.5,\"radius\":100}");

        push("Geofences", "{\"geofences\":[]}");

        // A one-element array lets the lambda hand the Account back, since a lambda can only
        // capture effectively final locals. blockingFirst takes the data source's first emission
        // on the worker thread Pushes provides.
        com.dallenia.safepath.family.core.data.model.Account[] account = new com.dallenia.safepath.family.core.data.model.Account[1];
        Pushes.onWorkerThread(() -> account[0] = BaseApplication.instance.component.getDataSourceFactory().get().blockingFirst());
        assertEquals("School", account[0].getGeofences().get("z1").getName());
    }

    @Test
    public void aPushAboutADeviceTheAccountDoesNotHavePostsNothing() {
        // No device was stored, so neither the battery-low push nor the Sos push may post.
        push("BatteryLevelLow", "{\"level\":10}");
        push("Sos", "{\"location\":{\"latitude\":48.2,\"longitude\":11.6},\"address\":\"Main St 1\"}");

        assertTrue(posted().isEmpty());
    }

    @Test
    public void aMalformedPushIsDropped() {
        // The data entry holds text that does not parse as JSON, so the listener has to drop it
        // without posting.
        Bundle bundle = new Bundle();
        bundle.putString("data", "{not json");
        // Robolectric builds and creates the service, and onMessageReceived is then called
        // directly with a RemoteMessage wrapping the bundle.
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        Pushes.onWorkerThread(() -> service.onMessageReceived(new RemoteMessage(bundle)));

        assertTrue(posted().isEmpty());
    }
}
