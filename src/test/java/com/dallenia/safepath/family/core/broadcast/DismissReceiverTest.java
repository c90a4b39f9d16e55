/*
 * Posts the battery-saving notification through DispatchHolder and confirms that it is on the
 * shadow NotificationManager. It then hands DismissReceiver a dismiss intent carrying that
 * notification's tag and expects nothing to be left posted.
 */
package com.dallenia.safepath.family.core.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.notifications.NotificationIntents;
import app.overlay.DispatchHolder;

import com.dallenia.safepath.family.core.fcm.Pushes;
import com.dallenia.safepath.family.core.notificationbar.BatterySavingActivatedNotificationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notification's dismiss action cancels that notification by its tag. */
@RunWith(RobolectricTestRunner.class)
public class DismissReceiverTest {

    @Test
    public void theDismissIntentCancelsTheNotificationOfItsTag() {
        Context app = RuntimeEnvironment.getApplication();
        DispatchHolder.forPayload(new BatterySavingActivatedNotificationBar(app)).sendNotification();
        // Requiring exactly one notification here means the empty list at the end can only come
        // from the cancel, not from a post that never happened.
        assertEquals(1, Pushes.posted().size());

        // onReceive is called directly rather than by broadcast, so it runs at once. The tag
        // passed is the payload class's simple name.
        new DismissReceiver().onReceive(app, NotificationIntents.createDismissIntent(app, "BatterySavingActivatedNotificationBar"));

        assertTrue(Pushes.posted().isEmpty());
    }
}
