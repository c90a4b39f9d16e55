package app.bootstrap;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.dallenia.safepath.family.core.data.service.AppSettings;

/**
 * Plays the alert sound of a ring command (RingNotificationHandler sets up and starts the player
 * at full media volume, for ringConfig's ring duration) and stops it: on its own after that
 * time, when the app comes to the foreground, or when the user stops it. Stopping releases the
 * player and puts the media volume back to what it was. Callers lock on the instance.
 */
public final class AlertSoundPlayer {
    public final Context context;
    public final AppSettings ringConfig;
    public final AudioManager audioManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable stopRunnable = this::stopRinging;
    public MediaPlayer mediaPlayer;
    /** The media volume before ringing started; -1 when nothing is ringing. */
    public int previousVolume = -1;

    public AlertSoundPlayer(Application application, AppSettings ringConfig) {
        this.context = application;
        this.ringConfig = ringConfig;
        this.audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Stops the sound, if one is playing, and restores the media volume. */
    public synchronized void stopRinging() {
        handler.removeCallbacks(stopRunnable);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (previousVolume >= 0 && audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
            previousVolume = -1;
        }
    }

    public void stopPlaying() {
        stopRinging();
    }

    public void stopPlayback() {
        stopRinging();
    }
}
