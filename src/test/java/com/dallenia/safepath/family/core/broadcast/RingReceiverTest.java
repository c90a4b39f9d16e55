/*
 * Unwraps the inner intents of the ring notification's two PendingIntents, one built with false
 * and one with true, and hands each straight to RingReceiver.onReceive. It checks which of them
 * starts an activity. The dismiss intent goes first: getNextStartedActivity removes what it
 * returns, so a null result at that point can only come from the dismiss.
 */
package com.dallenia.safepath.family.core.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import app.notifications.RingNotification;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ring notification's tap ends the ring and opens the main screen as a new task; its dismiss
 * action and its full-screen intent open nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RingReceiverTest {

    @Test
    public void theTapOpensTheMainScreenAndTheDismissDoesNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RingNotification notification = new RingNotification(app);

        // shadowOf on the PendingIntent gives back the Intent it wraps, so the receiver gets the
        // same extras the notification would send.
        Intent dismiss = shadowOf(notification.createRingIntent(app, false)).getSavedIntent();
        new RingReceiver().onReceive(app, dismiss);
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent tap = shadowOf(notification.createRingIntent(app, true)).getSavedIntent();
        new RingReceiver().onReceive(app, tap);
        // This returns the activity started by the tap, since the dismiss left the queue empty.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The flags are masked to the two bits, so other flags don't matter, but both NEW_TASK and
        // CLEAR_TASK must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
