/*
 * Tests that a ScheduledAlert push, sent from a registered child's phone, posts exactly one
 * notification, and checks that notification's title. setUp signs in through Pushes before the
 * test, and stopBackEnd stops it afterwards.
 */
package com.dallenia.safepath.family.core.notificationhandler.minovik;

import static org.junit.Assert.assertEquals;

import android.app.Notification;

import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.ChildDevices;

/** A scheduled alert about a child's phone is shown with the back end's text. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledAlertHandlerTest {

    @Before
    public void setUp() {
        Pushes.signIn();
    }

    @After
    public void stopBackEnd() {
        Pushes.stop();
    }

    @Test
    public void aScheduledAlertIsShown() {
        ChildDevices.child(7, "Ann");
        // Registered before the push, so the sender id child-phone-1 names a known device of child
        // 7.
        ChildDevices.device(7, "child-phone-1", "Ann's phone", "SmartPhone", "{}");

        Pushes.push("child-phone-1", "ScheduledAlert", "{\"name\":\"School\",\"title\":\"Ann at school\",\"requester\":7,"
                + "\"location\":{\"latitude\":48.2,\"longitude\":11.6},\"address\":\"Main St 1\",\"type\":\"Available\","
                + "\"message\":\"Ann is at school\"}");

        // Exactly one notification: a duplicate post would fail here.
        assertEquals(1, Pushes.posted().size());
        Notification shown = Pushes.posted().get(0);
        assertEquals("ScheduledAlert title", shown.extras.getString(Notification.EXTRA_TITLE));
    }
}
