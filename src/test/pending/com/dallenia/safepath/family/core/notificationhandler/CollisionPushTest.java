package com.dallenia.safepath.family.core.notificationhandler;

import static org.junit.Assert.assertEquals;

import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PENDING: CollisionNotification.build2 waits (Glide submit().get()) for the Mapbox static map of the collision
 * place from api.mapbox.com, which does not answer here (no network), so the push never finishes.
 *
 * A collision push about a child's phone (CollisionNotificationHandler) posts one notification.
 */
@RunWith(RobolectricTestRunner.class)
public class CollisionPushTest {

    private static final String UDID = "child-phone-1";

    @Before
    public void setUp() {
        Pushes.signIn();
    }

    @After
    public void stopBackEnd() {
        Pushes.stop();
    }

    private static void storeChildPhone() {
        testsupport.ChildDevices.child(7, "Ann");
        testsupport.ChildDevices.device(7, UDID, "Ann's phone", "SmartPhone", "{}");
    }

    private static void push(String type, String data) {
        Pushes.push(UDID, type, data);
    }

    private static java.util.List<android.app.Notification> posted() {
        return Pushes.posted();
    }

    @Test
    public void collisionEvent() {
        storeChildPhone();
        push("CollisionEvent", "{\"location\":{\"latitude\":48.2,\"longitude\":11.6},\"eventId\":7,"
                + "\"type\":\"CollisionDetected\",\"requester\":\"" + UDID + "\",\"name\":\"Ann\"}");
        assertEquals(1, posted().size());
    }
}
