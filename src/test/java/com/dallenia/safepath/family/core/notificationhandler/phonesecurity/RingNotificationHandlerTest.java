/*
 * Tests a Ring push sent from this phone's own udid. The push must post one notification, raise
 * the music stream to its maximum volume and start the alert sound player. Once 30 seconds of
 * main-looper time have passed, the player's mediaPlayer field must be null. Sign-in happens
 * inside the test, and Pushes.stop runs after it.
 */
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
@RunWith(RobolectricTestRunner.class)
public class RingNotificationHandlerTest {

    @org.junit.After
    public void stopBackEnd() {
        Pushes.stop();
    }


    @Test
    public void aRingCommandRingsAndPostsANotification() {
        Pushes.signIn();
        // Robolectric's media player plays any source it is told the length of.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));

        // The back end's client configuration: ring for 30 s.
        Pushes.onWorkerThread(() -> BaseApplication.instance.component.appSettingsProvider.get().refresh().blockingAwait());

        // The sender is this phone's own udid, taken from the same component the handler uses.
        Pushes.push(BaseApplication.instance.component.ownUdidProvider.get(), "Ring", "{}");

        assertEquals(1, Pushes.posted().size());
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The stream's current volume must equal its maximum, read from the application's
        // AudioManager.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        AlertSoundPlayer player = BaseApplication.instance.component.alertSoundPlayerProvider.get();
        assertTrue(player.mediaPlayer.isPlaying());

        // Advancing the main looper by 30 s lets the timed stop run, after which the player is
        // expected to have released its mediaPlayer.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, player.mediaPlayer);
    }
}
