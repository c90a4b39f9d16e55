/*
 * Posts the battery-saving notice through DispatchHolder, then delivers NeverReceiver's broadcast
 * directly. It checks that the notice is gone and that the Once flag ONCE_NEVER_SHOW_AGAIN is
 * marked done.
 */
package com.dallenia.safepath.family.core.notificationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.overlay.DispatchHolder;

import com.dallenia.safepath.family.core.fcm.Pushes;

import jonathanfinerty.once.Once;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery-saving notice's "never show again" action. */
@RunWith(RobolectricTestRunner.class)
public class BatterySavingActivatedNotificationBarTest {

    @Test
    public void neverShowAgainRemovesTheNoticeAndRemembersTheChoice() {
        Context app = RuntimeEnvironment.getApplication();
        DispatchHolder.forPayload(new BatterySavingActivatedNotificationBar(app)).sendNotification();
        // Exactly one notification must be posted before the action, so the empty list afterwards
        // shows the notice was removed rather than never shown.
        assertEquals(1, Pushes.posted().size());

        // The action's broadcast, as the notice builds it.
        new BatterySavingActivatedNotificationBar.NeverReceiver()
                .onReceive(app, new Intent(app, BatterySavingActivatedNotificationBar.NeverReceiver.class));

        assertTrue(Pushes.posted().isEmpty());
        // The remembered choice is checked through Once's tag name, the same string the receiver
        // is expected to mark.
        assertTrue(Once.beenDone("ONCE_NEVER_SHOW_AGAIN"));
    }
}
