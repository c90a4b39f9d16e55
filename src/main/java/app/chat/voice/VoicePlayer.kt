/*
 * Wraps one lazily created MediaPlayer and drives a repeating progress tick on a Handler. Each
 * tick computes the played percentage, asks the adapter reached through the callback to refresh
 * the playing row and stores the percentage, then reposts itself after updateIntervalMs. pause2
 * and stop2 both cancel pending ticks. stop2 also resets the player so a new source can be set,
 * while pause2 acts only when the player is actually playing. callback and durationMs must be set
 * before the first tick runs.
 */
package app.chat.voice

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import app.family.ui.MessageListAdapter
import timber.log.Timber

class VoicePlayer {

    /**
     * The adapter's listener implements onPlayComplete; the player and the messaging screen call
     * onPlaybackComplete, which hands over to it.
     */
    interface ProgressCallback {
        fun onPlayComplete()
        fun onPlaybackComplete() = onPlayComplete()
        fun onPlaybackFailed() {}
    }

    private var player: MediaPlayer? = null
    var isPaused: Boolean = false
    var durationMs: Int = 0
    var updateIntervalMs: Long? = null
    lateinit var callback: ProgressCallback
    /**
     * A Handler built with no looper binds to the looper of the constructing thread, so this
     * object must be created on a thread that has one, and ticks run there.
     */
    val handler = Handler()
    /** Set while a file plays; the messaging screen clears both when its view goes away. */
    @JvmField var isPlaying: Boolean = false
    @JvmField var currentItem: Any? = null

    /** Names the click handler uses: duration in ms, progress tick in ms (null stops the ticks). */
    var duration: Int
        get() = durationMs
        set(value) { durationMs = value }
    var progressStep: Long?
        get() = updateIntervalMs
        set(value) { updateIntervalMs = value }
    val progressRunnable: Runnable
        get() = progressUpdater

    private val progressUpdater = object : Runnable {
        override fun run() {
            val mp = getPlayer() ?: return
            Timber.Forest.also { logger ->
                logger.d(" Current position ${mp.currentPosition}")
                logger.d(" Current duration $durationMs")
                // Example: position 3000 of 12000 ms gives 25. With durationMs 0 the quotient is
                // NaN at position 0, which toInt turns into 0, and infinite after that, which
                // becomes Int.MAX_VALUE.
                val progressValue =  ((mp.currentPosition.toDouble() / durationMs.toDouble()) * 100).toInt()
                logger.d("Progress value: $progressValue")
                (callback as MessageListAdapter.MessagePlaybackCallback).adapter.also { adapter ->
                    adapter.refreshItem(adapter.playingPosition, 1)
                    adapter.playbackProgress = progressValue
                }
                // A null interval ends the loop after this tick; otherwise the runnable schedules
                // itself again.
                updateIntervalMs?.also {
                    handler.postDelayed(this, it)
                }
            }
        }
    }

    fun getPlayer(): MediaPlayer? {
        // The player is created once and kept; stop2 resets this same instance rather than
        // replacing it.
        if (player == null) {
            player = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
            }
        }
        return player
    }

    fun getMediaPlayer(): MediaPlayer? = getPlayer()

    fun pause() = pause2()

    fun stop() = stop2()

    /**
     * Calling this creates the player if none exists yet. isPaused becomes true only when a
     * playing file is actually paused.
     */
    fun pause2() {
        Timber.Forest.also { logger ->
            logger.d("pause()")
            getPlayer()?.also { mp ->
                if (mp.isPlaying) {
                    mp.pause()
                    stopProgressUpdates()
                    logger.d("paused..")
                    isPaused = true
                }
            }
        }
    }

    /**
     * The player is stopped and reset whether or not it was playing, and isPaused is cleared.
     * isPlaying and currentItem are left unchanged.
     */
    fun stop2() {
        Timber.Forest.also { logger ->
            logger.d("stop()")
            getPlayer()?.also { mp ->
                mp.stop()
                stopProgressUpdates()
                logger.d("stopped...")
                mp.reset()
                isPaused = false
            }
        }
    }


    /**
     * Removes any tick still waiting in the handler queue, which ends the progress loop.
     */
    fun stopProgressUpdates() {
        handler.removeCallbacks(progressUpdater)
    }
}
