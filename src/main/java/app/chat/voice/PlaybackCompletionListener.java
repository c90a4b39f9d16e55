/*
 * When a voice clip finishes, logs its path, stops the player's progress updates, tells the
 * player's callback that playback is complete and resets the MediaPlayer so it can be prepared
 * again.
 */
package app.chat.voice;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final String filePath;
    public final VoicePlayer player;
    public final MediaPlayer mediaPlayer;

    public PlaybackCompletionListener(String filePath, VoicePlayer player, MediaPlayer mediaPlayer) {
        this.filePath = filePath;
        this.player = player;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        timber.log.Timber.d("onComplete(" + filePath + ")");
        player.stopProgressUpdates();
        player.callback.onPlaybackComplete();
        mediaPlayer.reset();
    }
}
