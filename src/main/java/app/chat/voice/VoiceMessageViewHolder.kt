/*
 * Row holder for voice messages that accepts either the incoming or the outgoing binding and takes
 * the same set of views from whichever it gets. Any other binding leaves every view field null, so
 * callers must check each field before use. The init block wires the play/pause button to a click
 * dispatcher. formatDuration turns a millisecond count into the minutes-and-seconds duration
 * string. voiceMessage is lateinit and must be assigned before it is read.
 */
package app.chat.voice

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.family.ui.MessageListAdapter
import app.ui.binding2.IncomingVoiceMessageBinding
import app.ui.binding2.OutgoingVoiceMessageBinding
import app.resources4.StringIds
import androidx.viewbinding.ViewBinding
import com.dallenia.safepath.family.core.data.model.VoiceMessage

class VoiceMessageViewHolder(
    val clickListener: MessageListAdapter.PlaybackNoOpCallback,
    val binding: ViewBinding
) : MessageListAdapter.BaseMessageViewHolder<VoiceMessage>(binding) {

    lateinit var voiceMessage: VoiceMessage
    private var durationText: TextView? = null
    // The adapter reads these four views directly when it binds a row or applies a payload.
    @JvmField var durationTextView: TextView? = null
    @JvmField var downloadProgress: ProgressBar? = null
    @JvmField var playPauseButton: ImageView? = null
    @JvmField var playProgress: ProgressBar? = null
    private var playingIndicator: ProgressBar? = null
    private var imageView: ImageView? = null
    private var progressBar: ProgressBar? = null

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }

    init {
        // Both binding classes expose views with the same names, so each branch differs only in
        // the smart cast that picks the view.
        durationText = when(binding) {
            is IncomingVoiceMessageBinding -> binding.durationText
            is OutgoingVoiceMessageBinding -> binding.durationText
            else -> null
        }
        playingIndicator = when(binding) {
            is IncomingVoiceMessageBinding -> binding.playingIndicator
            is OutgoingVoiceMessageBinding -> binding.playingIndicator
            else -> null
        }

        imageView = when(binding) {
            is IncomingVoiceMessageBinding -> binding.imageView
            is OutgoingVoiceMessageBinding -> binding.imageView
            else -> null
        }

        progressBar = when(binding) {
            is IncomingVoiceMessageBinding -> binding.progressBar
            is OutgoingVoiceMessageBinding -> binding.progressBar
            else -> null
        }

        // durationTextView is set to the same view as durationText, so the adapter and this holder
        // share one reference.
        durationTextView = durationText
        downloadProgress = when(binding) {
            is IncomingVoiceMessageBinding -> binding.messageDownloadProgress
            is OutgoingVoiceMessageBinding -> binding.messageDownloadProgress
            else -> null
        }
        playPauseButton = when(binding) {
            is IncomingVoiceMessageBinding -> binding.messagePlayPauseButton
            is OutgoingVoiceMessageBinding -> binding.messagePlayPauseButton
            else -> null
        }
        playProgress = when(binding) {
            is IncomingVoiceMessageBinding -> binding.messagePlayProgress
            is OutgoingVoiceMessageBinding -> binding.messagePlayProgress
            else -> null
        }
        // A tap on the play/pause button plays, pauses or switches to this row (ClickDispatcher 13).
        playPauseButton?.setOnClickListener(app.alarmedit.ClickDispatcher(this, 13))
    }

    /**
     * duration is in milliseconds. Example: 125000 gives 125000 / 60000 = 2 minutes and 125000 /
     * 1000 % 60 = 5 seconds. Minutes wrap at 60, so 3600000 gives 0 and 0 and the hours are
     * dropped.
     */
    fun formatDuration(context: Context, duration: Int): CharSequence {
        val durationMinutes = duration.toLong() / 60000L % 60
        val durationSeconds = duration.toLong() / 1000L % 60
        return context.resources.getString(
            StringIds.voice_message_duration,
            durationMinutes,
            durationSeconds
        )
    }
}
