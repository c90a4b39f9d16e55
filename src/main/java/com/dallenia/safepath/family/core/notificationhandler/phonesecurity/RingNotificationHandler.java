/*
 * Rings the phone at full volume for a set time, then shows a ring notification. While holding the
 * AlertSoundPlayer's lock, it stops any current ring, saves the stream volume, raises that stream
 * to its maximum, starts a looping sound and schedules the player's stopRunnable. After the lock
 * is released, it wraps the notification in a RingNotification and dispatches it.
 */
package com.dallenia.safepath.family.core.notificationhandler.phonesecurity;

import android.content.Context;
import android.media.MediaPlayer;

import app.di.AppComponent;

import app.overlay.DispatchHolder;

import com.dallenia.safepath.family.core.data.model.notification.Notification;
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler;

import app.bootstrap.AlertSoundPlayer;

import java.util.concurrent.TimeUnit;

import app.notifications.BaseNotification;
import app.notifications.RingNotification;

import app.resources4.RawResources;

import timber.log.Timber;

public class RingNotificationHandler extends BaseNotificationHandler {

    private final AlertSoundPlayer ringManager;

    public RingNotificationHandler(
            Context context,
            Notification<?> notification) {
        super(context, notification);

        ringManager = ((AppComponent) applicationComponent).alertSoundPlayerProvider.get();
    }

    @Override
    public void handle() {
        super.handle();
        AlertSoundPlayer ringManager = this.ringManager;
        // Holding the player's monitor keeps the stop, save, raise and start steps from
        // interleaving with other code that synchronizes on the same player.
        synchronized (ringManager) {
            ringManager.stopRinging();
            // remember the current volume, then play at the maximum
            ringManager.previousVolume = ringManager.audioManager.getStreamVolume(3);
            // The same stream number is used for reading the saved volume, reading the maximum and
            // setting the new volume.
            int streamMaxVolume = ringManager.audioManager.getStreamMaxVolume(3);
            ringManager.audioManager.setStreamVolume(3, streamMaxVolume, 8);
            Timber.d("play");
            ringManager.mediaPlayer = MediaPlayer.create(ringManager.context, RawResources.ring_orion);
            // Because the sound loops, it keeps playing until it is stopped. In this code, the
            // only stop is the delayed stopRunnable.
            ringManager.mediaPlayer.setLooping(true);
            ringManager.mediaPlayer.start();
            // The configured duration is in seconds and postDelayed takes milliseconds. For
            // example, 30 seconds becomes a delay of 30000 ms.
            ringManager.handler.postDelayed(ringManager.stopRunnable,
                    TimeUnit.SECONDS.toMillis(ringManager.ringConfig.getRingDurationSeconds()));
        }

        // send notification
        BaseNotification notificationCore = new RingNotification(context);
        // The user notification is sent after the lock is released, so dispatching it never holds
        // up the player.
        notificationCore.setNotification(notification);
        DispatchHolder.forPayload(notificationCore).sendNotification();
    }
}
