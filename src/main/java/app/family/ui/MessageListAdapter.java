/*
 * Binds a chat message list to RecyclerView rows, using four layouts for text and voice messages
 * and shared state for the one voice message being played. getItemViewType picks a layout code
 * from the payload type and from whether the sender equals currentUserId. onCreateViewHolder
 * inflates and binds that layout, and onBindViewHolder fills it, adding a date separator where a
 * message starts a new day. Playback state lives in isPlaying, playingPosition and
 * playbackProgress; the VoicePlayer callback and stopPlayback change it and then notify single
 * rows with integer payloads. The payload overload of onBindViewHolder uses those payloads to
 * refresh only the time text, the progress bar or the play/pause icon.
 */
package app.family.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.alarmedit.ClickDispatcher;
import app.chat.voice.VoiceMessageItem;
import app.chat.voice.VoiceMessageViewHolder;
import app.chat.voice.VoicePlayer;
import app.datetime.DateTimeFormatter2;
import app.device.EmojiMapper;
import timber.log.Timber;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.IncomingTextMessageBinding;
import app.ui.binding2.IncomingVoiceMessageBinding;
import app.ui.binding2.OutgoingTextMessageBinding;
import app.ui.binding2.OutgoingVoiceMessageBinding;
import com.dallenia.safepath.family.core.data.model.VoiceMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The constructor replaces this player's callback with playbackListener, and stopPlayback
     * pauses it.
     */
    public final VoicePlayer player;
    /**
     * Holds the current rows. MessageDiffCallback reads this list as the old list, and every
     * position used here, including playingPosition, indexes into it.
     */
    public ArrayList<VoiceMessageItem> messages = new ArrayList<>();
    /**
     * getItemViewType compares this with each message's sender. By the equals contract a null
     * value matches no sender, so set it before rows are bound.
     */
    public String currentUserId;

    // Playback progress states
    public boolean isPlaying = false;
    /**
     * -1 means no row has played yet. The index stays set after a pause, so the paused row keeps
     * its progress; it is reset to -1 only when playback completes.
     */
    public int playingPosition = -1;
    /**
     * The value pushed into the progress bar of the row at playingPosition; onPlayComplete sets it
     * to 0.
     */
    public int playbackProgress = -1;

    /**
     * This instance is handed to every voice view holder; its click handling reads and updates
     * this adapter's playing state through {@link PlaybackClickCallback#outer}.
     */
    public PlaybackNoOpCallback placeholderCallback = new PlaybackClickCallback(this);

    public MessageListAdapter(Context context, VoicePlayer player) {
        this.context = context;
        this.player = player;
        // playbackListener is declared further down, but as a field initializer it is already
        // assigned before this constructor body runs, so the player receives a non-null callback.
        this.player.callback = this.playbackListener;
    }

    /**
     * True only for the row at playingPosition while isPlaying is set. For example,
     * playingPosition 4 with isPlaying true gives true for 4 and false for 3; after stopPlayback,
     * row 4 gives false too.
     */
    public final boolean isItemPlaying(int position) {
        Timber.d("isItemCurrentlyPlaying: " + (playingPosition == position && isPlaying), new Object[0]);
        return playingPosition == position && isPlaying;
    }

    /**
     * Does nothing when nothing is playing. Otherwise it pauses the player and rebinds only the
     * play/pause icon of the playing row, using payload 2, and leaves playingPosition and
     * playbackProgress as they are.
     */
    public final void stopPlayback() {
        if (isPlaying) {
            isPlaying = false;
            player.pause2();
            notifyItemChanged(playingPosition, 2);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Codes 0 and 1 are text and codes 2 and 3 are voice; each pair uses its odd code when the
        // sender equals currentUserId. onCreateViewHolder and onBindViewHolder switch on the same
        // numbers.
        boolean isFromMe = messages.get(position).message.getFrom().equals(currentUserId);
        switch (messages.get(position).payloadType) {
            case Text:
                return isFromMe ? 1 : 0;
            case Voice:
                return isFromMe ? 3 : 2;
            default:
                // Payload types other than Text and Voice cannot be shown, and they throw here
                // before any holder is created.
                throw new IllegalArgumentException("Given message type is not supported: " + messages.get(position).payloadType);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates one layout and looks up its required views one by one. missingId
        // always holds the id of the last lookup, so the exception after a failed chain names the
        // first view that is missing.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                View view = inflater.inflate(LayoutIds.cell_messaging_text_message_outgoing, parent, false);
                int missingId = ViewIds.cell_messaging_message_text_view;
                TextView messageView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (messageView != null) {
                    missingId = ViewIds.cell_messaging_separator_text_view;
                    TextView separatorView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (separatorView != null) {
                        missingId = ViewIds.cell_messaging_time_text_view;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (timeView != null) {
                            OutgoingTextMessageBinding outgoingTextMessageBinding = new OutgoingTextMessageBinding(
                                    (ConstraintLayout) view, messageView, separatorView, timeView);
                            return new TextMessageViewHolder(outgoingTextMessageBinding);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View view = inflater.inflate(LayoutIds.cell_messaging_text_message_incoming, parent, false);
                int missingId = ViewIds.cell_messaging_message_text_view;
                TextView messageView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (messageView != null) {
                    missingId = ViewIds.cell_messaging_separator_text_view;
                    TextView separatorView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (separatorView != null) {
                        missingId = ViewIds.cell_messaging_time_text_view;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (timeView != null) {
                            IncomingTextMessageBinding incomingTextMessageBinding = new IncomingTextMessageBinding(
                                    (ConstraintLayout) view, messageView, separatorView, timeView);
                            return new TextMessageViewHolder(incomingTextMessageBinding);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                View view = inflater.inflate(LayoutIds.cell_messaging_voice_message_outgoing, parent, false);
                int missingId = ViewIds.cell_messaging_message_text_view;
                TextView messageView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (messageView != null) {
                    missingId = ViewIds.cell_messaging_separator_text_view;
                    TextView separatorView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (separatorView != null) {
                        missingId = ViewIds.cell_messaging_time_text_view;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (timeView != null) {
                            // The guideline and the background are only checked to exist. The
                            // binding receives the three text views, the download spinner, the
                            // play/pause button and the play-progress bar.
                            missingId = ViewIds.guideline;
                            if ((Guideline) ViewBindings.findChildViewById(view, missingId) != null) {
                                missingId = ViewIds.message_background;
                                if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                                    missingId = ViewIds.message_download_progress;
                                    ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
                                    if (downloadProgress != null) {
                                        missingId = ViewIds.message_play_pause_button;
                                        ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                        if (playPauseButton != null) {
                                            missingId = ViewIds.message_play_progress;
                                            ProgressBar playProgress = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
                                            if (playProgress != null) {
                                                OutgoingVoiceMessageBinding outgoingVoiceMessageBinding = new OutgoingVoiceMessageBinding(
                                                        (ConstraintLayout) view, messageView, separatorView, timeView,
                                                        downloadProgress, playPauseButton, playProgress);
                                                return new VoiceMessageViewHolder(this.placeholderCallback, outgoingVoiceMessageBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                View view = inflater.inflate(LayoutIds.cell_messaging_voice_message_incoming, parent, false);
                int missingId = ViewIds.cell_messaging_message_text_view;
                TextView messageView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (messageView != null) {
                    missingId = ViewIds.cell_messaging_separator_text_view;
                    TextView separatorView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (separatorView != null) {
                        missingId = ViewIds.cell_messaging_time_text_view;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (timeView != null) {
                            missingId = ViewIds.guideline;
                            if ((Guideline) ViewBindings.findChildViewById(view, missingId) != null) {
                                missingId = ViewIds.message_background;
                                if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                                    missingId = ViewIds.message_download_progress;
                                    ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
                                    if (downloadProgress != null) {
                                        missingId = ViewIds.message_play_pause_button;
                                        ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                        if (playPauseButton != null) {
                                            missingId = ViewIds.message_play_progress;
                                            ProgressBar playProgress = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
                                            if (playProgress != null) {
                                                IncomingVoiceMessageBinding incomingVoiceMessageBinding = new IncomingVoiceMessageBinding(
                                                        (ConstraintLayout) view, messageView, separatorView, timeView,
                                                        downloadProgress, playPauseButton, playProgress);
                                                return new VoiceMessageViewHolder(this.placeholderCallback, incomingVoiceMessageBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Only the codes 0 to 3 from getItemViewType are expected here.
                throw new IllegalStateException("Unexpected message type: " + viewType);
        }
    } // end function onCreateViewHolder

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A separator is shown for the first row and wherever the day differs from the previous
        // row. For example, creation times of day A 10:00, day A 11:00 and day B 09:00 show it at
        // rows 0 and 2 only.
        VoiceMessageItem message = messages.get(position);
        final boolean showDate;
        if (position > 0) {
            VoiceMessageItem prevMessage = messages.get(position - 1);
            showDate = !DateTimeFormatter2.isSameDay(message.message.getCreatedAt(), prevMessage.message.getCreatedAt());
        } else {
            showDate = true;
        }
        // Codes 2 and 3 get the voice binding below. Text codes fall to the default branch, which
        // runs the shared time and separator binding plus the holder's own text.
        switch(getItemViewType(position)) {
            case 2:
            case 3: {
                VoiceMessageViewHolder voiceHolder = (VoiceMessageViewHolder) holder;
                boolean playing = isItemPlaying(position);
                Timber.d("setMessage(" + message + ", " + showDate + ", " + playing);
                // The time and separator are bound before the payload check, so a message without
                // a payload throws with those views already updated.
                voiceHolder.bind(message, showDate);
                if (message.message.getPayload() == null) {
                    throw new IllegalStateException("Message payload is empty");
                }
                VoiceMessage voiceMessage = (VoiceMessage) message.getPayload();
                voiceHolder.voiceMessage = voiceMessage;
                // The holder's own type equals the code switched on above, because RecyclerView
                // created this holder for that type.
                int holderViewType = voiceHolder.getItemViewType();
                // Code 2 follows the upload state and code 3 the download state. In both, the
                // spinner and the play/pause button are never visible together.
                if (holderViewType == 2) {
                    // The spinner stays until the message has been uploaded
                    if (voiceMessage.getUploaded()) {
                        View downloadProgress = voiceHolder.downloadProgress;
                        if (downloadProgress != null) {
                            downloadProgress.setVisibility(View.INVISIBLE);
                        }
                        View playPauseButton = voiceHolder.playPauseButton;
                        if (playPauseButton != null) {
                            playPauseButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View downloadProgress = voiceHolder.downloadProgress;
                        if (downloadProgress != null) {
                            downloadProgress.setVisibility(View.VISIBLE);
                        }
                        View playPauseButton = voiceHolder.playPauseButton;
                        if (playPauseButton != null) {
                            playPauseButton.setVisibility(View.GONE);
                        }
                    }
                    // For code 2 the duration is shown whether or not the upload has finished.
                    TextView durationView = voiceHolder.durationTextView;
                    if (durationView != null) {
                        durationView.setText(voiceHolder.formatDuration(voiceHolder.itemView.getContext(), voiceMessage.getLength()));
                    }
                    ProgressBar playProgress = voiceHolder.playProgress;
                    if (playProgress != null) {
                        playProgress.setVisibility(View.VISIBLE);
                        // The bar is reset to 0 on every bind so a recycled holder does not show
                        // another row's progress; the playing row gets its real value further
                        // down.
                        playProgress.setProgress(0);
                    }
                } else if (holderViewType == 3) {
                    // The spinner stays until the message has been downloaded
                    if (voiceMessage.getDownloaded()) {
                        TextView durationView = voiceHolder.durationTextView;
                        if (durationView != null) {
                            durationView.setText(voiceHolder.formatDuration(voiceHolder.itemView.getContext(), voiceMessage.getLength()));
                        }
                        View downloadProgress = voiceHolder.downloadProgress;
                        if (downloadProgress != null) {
                            downloadProgress.setVisibility(View.INVISIBLE);
                        }
                        View playPauseButton = voiceHolder.playPauseButton;
                        if (playPauseButton != null) {
                            playPauseButton.setVisibility(View.VISIBLE);
                        }
                        ProgressBar playProgress = voiceHolder.playProgress;
                        if (playProgress != null) {
                            playProgress.setVisibility(View.VISIBLE);
                            playProgress.setProgress(0);
                        }
                    } else {
                        // Until the download finishes, the length is replaced by the loading text,
                        // the play-progress bar is hidden, and the spinner takes the place of the
                        // play/pause button.
                        TextView durationView = voiceHolder.durationTextView;
                        if (durationView != null) {
                            durationView.setText(voiceHolder.itemView.getResources().getString(StringIds.message_loading));
                        }
                        View playProgress = voiceHolder.playProgress;
                        if (playProgress != null) {
                            playProgress.setVisibility(View.INVISIBLE);
                        }
                        View downloadProgress = voiceHolder.downloadProgress;
                        if (downloadProgress != null) {
                            downloadProgress.setVisibility(View.VISIBLE);
                        }
                        View playPauseButton = voiceHolder.playPauseButton;
                        if (playPauseButton != null) {
                            playPauseButton.setVisibility(View.GONE);
                        }
                    }
                }
                // The icon follows isItemPlaying, so a paused row at playingPosition shows the
                // play icon.
                ImageView playPauseButton = voiceHolder.playPauseButton;
                if (playPauseButton != null) {
                    playPauseButton.setImageResource(playing ? DrawableRes.pause_button : DrawableRes.play_button);
                    // A new listener is set on every bind, replacing the one a recycled holder
                    // carried from its previous row.
                    playPauseButton.setOnClickListener(new ClickDispatcher(voiceHolder, 13));
                }
                // This runs after the resets above, so the row at playingPosition ends with
                // playbackProgress whether it is playing or paused, and every other voice row
                // stays at 0.
                if (playingPosition == position) {
                    ProgressBar playProgress = voiceHolder.playProgress;
                    if (playProgress != null) {
                        playProgress.setProgress(playbackProgress);
                    }
                }
                break;
            }
            default:
                ((BaseMessageViewHolder) holder).bind(message, showDate);
                break;
        }
    } // end function onBindViewHolder

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        for (Object payload : payloads) {
            // Payloads must be Integers, or the cast throws. 0 reformats the relative time, 1
            // copies playbackProgress into the bar and 2 redraws the play/pause icon; any other
            // number throws.
            switch ((int) payload) {
                case 0:
                    ((BaseMessageViewHolder) holder).timeView.setText(DateTimeFormatter2.formatRelativeDateTime(messages.get(position).message.getCreatedAt(), holder.itemView.getContext()));
                    break;
                case 1:
                    if (holder instanceof VoiceMessageViewHolder) {
                        ProgressBar playProgress = ((VoiceMessageViewHolder) holder).playProgress;
                        if (playProgress != null) {
                            playProgress.setProgress(this.playbackProgress);
                        }
                    }
                    break;
                case 2:
                    if (holder instanceof VoiceMessageViewHolder) {
                        // This reads the live playing state, so after stopPlayback the icon flips
                        // to play even though playingPosition still points at this row.
                        boolean playing = this.isItemPlaying(position);
                        ImageView playPauseButton = ((VoiceMessageViewHolder) holder).playPauseButton;
                        if (playPauseButton != null) {
                            playPauseButton.setImageResource(playing ? DrawableRes.pause_button : DrawableRes.play_button);
                        }
                    }
                    break;
                default:
                    throw new IllegalArgumentException("payload " + payload.toString() + " not supported");
            }
        } // end for

    } // end function onBindViewHolder

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    /**
     * Text rows. The constructor takes the message view from an incoming text binding and
     * otherwise casts to the outgoing text binding, so only those two binding types are accepted.
     */
    public static final class TextMessageViewHolder extends BaseMessageViewHolder {
        public TextView messageTextView;

        public TextMessageViewHolder(ViewBinding binding) {
            super(binding);
            if (binding instanceof IncomingTextMessageBinding) {
                this.messageTextView = ((IncomingTextMessageBinding) binding).cellMessagingMessageTextView;
            } else {
                this.messageTextView = ((OutgoingTextMessageBinding) binding).cellMessagingMessageTextView;
            }
        }

        @Override
        public final void bind(VoiceMessageItem message, boolean showDate) {
            super.bind(message, showDate);
            // super.bind runs first for the time and separator, then EmojiMapper swaps the
            // emoticons in the payload before it is displayed.
            messageTextView.setText(EmojiMapper.replaceEmoticons(message.message.getPayload()));
        }
    } // end class TextMessageViewHolder

    /**
     * Holds the time and separator views shared by all four layouts. For a binding of any other
     * type both fields stay null, and bind would then throw.
     */
    public static class BaseMessageViewHolder<T> extends RecyclerView.ViewHolder {
        public TextView separatorView;
        public TextView timeView;

        public BaseMessageViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            if (binding instanceof IncomingTextMessageBinding) {
                this.separatorView = ((IncomingTextMessageBinding) binding).cellMessagingSeparatorTextView;
                this.timeView = ((IncomingTextMessageBinding) binding).cellMessagingTimeTextView;
            } else if (binding instanceof OutgoingTextMessageBinding){
                this.separatorView = ((OutgoingTextMessageBinding) binding).cellMessagingSeparatorTextView;
                this.timeView = ((OutgoingTextMessageBinding) binding).cellMessagingTimeTextView;
            } else if (binding instanceof IncomingVoiceMessageBinding) {
                this.separatorView = ((IncomingVoiceMessageBinding) binding).cellMessagingSeparatorTextView;
                this.timeView = ((IncomingVoiceMessageBinding) binding).cellMessagingTimeTextView;
            } else if (binding instanceof OutgoingVoiceMessageBinding) {
                this.separatorView = ((OutgoingVoiceMessageBinding) binding).cellMessagingSeparatorTextView;
                this.timeView = ((OutgoingVoiceMessageBinding) binding).cellMessagingTimeTextView;
            }
        }

        /**
         * The time view always gets the relative date-time. The separator is shown only when
         * showDate is set and is otherwise hidden with GONE, so it takes no space.
         */
        public void bind(VoiceMessageItem<T> message, boolean showDate) {
            timeView.setText(DateTimeFormatter2.formatRelativeDateTime(message.message.getCreatedAt(), itemView.getContext()));
            if (showDate) {
                separatorView.setVisibility(View.VISIBLE);
                Date createdAt = message.message.getCreatedAt();
                Context context = itemView.getContext();
                String dateText;
                // Today's messages show "today" with the time, older ones the full date
                if (DateUtils.isToday(createdAt.getTime())) {
                    dateText = context.getString(StringIds.messaging_date_today,
                            DateUtils.formatDateTime(context, createdAt.getTime(), DateUtils.FORMAT_SHOW_TIME));
                } else {
                    dateText = DateTimeFormatter2.formatRelativeDateTime(createdAt, context);
                }
                separatorView.setText(dateText);
            } else {
                separatorView.setVisibility(View.GONE);
            }
        }
    } // end class BaseMessageViewHolder

    /**
     * Registered with the player in the constructor. On completion it clears the playing flag,
     * sets the progress to zero, and refreshes the bar and the icon of the row that played.
     */
    public VoicePlayer.ProgressCallback playbackListener = new MessagePlaybackCallback(this) {
        public void onPlayComplete() {
            Timber.d("onPlayComplete()", new Object[0]);
            isPlaying = false;
            playbackProgress = 0;
            // Both notifications must happen before playingPosition is reset to -1, because they
            // need the index of the row that just finished.
            if (playingPosition != -1) {
                notifyItemChanged(playingPosition, 1);
                notifyItemChanged(playingPosition, 2);
            }
            playingPosition = -1;
        }
    };

    /**
     * The voice player's progress callback, carrying the adapter it updates: VoicePlayer casts its
     * callback to this type and pushes the playback progress through adapter.
     */
    public static abstract class MessagePlaybackCallback implements VoicePlayer.ProgressCallback {
        public final MessageListAdapter adapter;

        public MessagePlaybackCallback(MessageListAdapter adapter) {
            this.adapter = adapter;
        }

        public abstract void onPlayComplete();

        /**
         * The completion hook the player calls; it forwards to onPlayComplete, which the adapter's
         * instance implements.
         */
        public void onPlaybackComplete() {
            onPlayComplete();
        }

        public void onPlaybackFailed() {
        }
    }

    /** Rebinds one row with the given payload (1 = progress, 2 = play state). */
    public void refreshItem(int position, int payload) {
        // Payload 0 is also accepted and refreshes only the time text.
        notifyItemChanged(position, payload);
    }

    /** Callback handed to the voice message view holders; this adapter's instance does nothing. */
    public interface PlaybackNoOpCallback {
    };

    /** The voice holders' click callback: it carries the adapter whose playback a click changes. */
    public static final class PlaybackClickCallback implements PlaybackNoOpCallback {
        public final MessageListAdapter outer;

        public PlaybackClickCallback(MessageListAdapter outer) {
            this.outer = outer;
        }
    }

} // end class MessageListAdapter
