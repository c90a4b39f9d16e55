/*
 * Pushes a CollisionEvent about a child's phone and checks the single notification posted: it must
 * carry a picture, and its last action must open a geo URI at the collision's coordinates. setUp
 * starts a back end, signs in as a parent, and stores a parent, child 7 and the child's phone. It
 * also points MapboxStaticMapUrlBuilder at the same server.
 */
package com.dallenia.safepath.family.core.notificationhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.maps.mapbox.MapboxStaticMapUrlBuilder;
import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ChildDevices;
import testsupport.SignedIn;

/** A collision push about a child's phone (CollisionNotificationHandler) posts the crash alert with the place's map. */
@RunWith(RobolectricTestRunner.class)
public class CollisionPushTest {

    /**
     * Used both as the stored device's udid and as the push's sender and requester, so the push
     * refers to a device the account has.
     */
    private static final String UDID = "child-phone-1";

    @Before
    public void setUp() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.parent(1L, "Pat");
        ChildDevices.child(7L, "Ann");
        // Profile 7 is the child created just above, so this phone belongs to Ann.
        ChildDevices.device(7L, UDID, "SmartPhone", "{}");
        // the map provider's static map images: those the back-end stand-in draws
        MapboxStaticMapUrlBuilder.setBaseUrl(BackendServer.url());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void aDetectedCollisionIsShownWithTheWayThere() {
        Pushes.push(UDID, "CollisionEvent", "{\"location\":{\"latitude\":48.2,\"longitude\":11.6},\"eventId\":7,"
                + "\"type\":\"CollisionDetected\",\"requester\":\"" + UDID + "\",\"name\":\"Ann\"}");

        assertEquals(1, Pushes.posted().size());
        Notification shown = Pushes.posted().get(0);
        // A non-null EXTRA_PICTURE shows the static map image was attached to the alert.
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        // The navigate action is taken as the last entry of the actions array; an action added
        // after it would break this lookup.
        Notification.Action navigate = shown.actions[shown.actions.length - 1];
        // The push's latitude 48.2 and longitude 11.6 must appear as q=48.2,11.6 on a geo:0,0 URI.
        // The intent is read back out of the PendingIntent through Robolectric's shadow.
        assertEquals("geo:0,0?q=48.2,11.6", shadowOf(navigate.actionIntent).getSavedIntent().getDataString());
    }
}
