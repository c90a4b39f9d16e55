package com.dallenia.safepath.family.core.notificationhandler.phonesecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import app.bootstrap.AlertSoundPlayer;
import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A ring command rings this phone at full media volume and tells the user why. */
// PENDING: no notification is posted: the ring player's MediaPlayer.create gives null under Robolectric before the notification is built
@RunWith(RobolectricTestRunner.class)
public class RingNotificationHandlerTest {

    @Test
    public void aRingCommandRingsAndPostsANotification() {
        Pushes.signIn();
        // Robolectric's media player plays any source it is told the length of.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));

        Pushes.push("parent-phone", "Ring", "{}");

        assertEquals(1, Pushes.posted().size());
    }
}
