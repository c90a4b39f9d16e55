package com.dallenia.safepath.family.core.notificationhandler.minovik;

import static org.junit.Assert.assertEquals;

import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A scheduled alert push is shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledAlertHandlerTest {

    @Test
    public void aScheduledAlertIsShown() {
        Pushes.signIn();
        Pushes.storeDevice("{\"udid\":\"child-phone-1\",\"name\":\"Ann's phone\",\"type\":\"SmartPhone\"}");

        Pushes.push("child-phone-1", "ScheduledAlert", "{\"name\":\"School\",\"title\":\"Arrived at school\","
                + "\"requester\":1,\"time\":\"08:00\",\"location\":{\"latitude\":48.1,\"longitude\":11.5},"
                + "\"address\":\"Main St 1\",\"type\":\"Available\",\"message\":\"Ann arrived\"}");

        assertEquals(1, Pushes.posted().size());
    }
}
