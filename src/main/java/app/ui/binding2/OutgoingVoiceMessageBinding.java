/*
 * Holds the views of an outgoing voice message cell and exposes four of them under two names each.
 * The constructor stores the seven given views, then points four further fields at those same
 * objects. A change made through either name therefore lands on one and the same view. getRoot
 * returns the stored root.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of cell_messaging_voice_message_outgoing, a outgoing voice message: its duration, a date separator, the time, and the download and play progress with the play/pause button. */
public final class OutgoingVoiceMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Same object as durationText. Text set through one name is read back through the other.
     */
    @NonNull
    public final TextView cellMessagingMessageTextView;
    @NonNull
    public final TextView cellMessagingSeparatorTextView;
    @NonNull
    public final TextView cellMessagingTimeTextView;
    /**
     * The cell has two separate ProgressBars, one for download and one for playback. progressBar
     * aliases this one and playingIndicator aliases messagePlayProgress, so confusing the aliases
     * drives the wrong bar.
     */
    @NonNull
    public final ProgressBar messageDownloadProgress;
    @NonNull
    public final ImageView messagePlayPauseButton;
    @NonNull
    public final ProgressBar messagePlayProgress;

    /** The same views under the names the voice message holder uses. */
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ProgressBar playingIndicator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;

    public OutgoingVoiceMessageBinding(@NonNull ConstraintLayout root, @NonNull TextView cellMessagingMessageTextView, @NonNull TextView cellMessagingSeparatorTextView, @NonNull TextView cellMessagingTimeTextView, @NonNull ProgressBar messageDownloadProgress, @NonNull ImageView messagePlayPauseButton, @NonNull ProgressBar messagePlayProgress) {
        this.root = root;
        this.cellMessagingMessageTextView = cellMessagingMessageTextView;
        this.cellMessagingSeparatorTextView = cellMessagingSeparatorTextView;
        this.cellMessagingTimeTextView = cellMessagingTimeTextView;
        this.messageDownloadProgress = messageDownloadProgress;
        this.messagePlayPauseButton = messagePlayPauseButton;
        this.messagePlayProgress = messagePlayProgress;
        // Each alias copies a reference, not a view. durationText is cellMessagingMessageTextView,
        // playingIndicator is messagePlayProgress, imageView is messagePlayPauseButton, and
        // progressBar is messageDownloadProgress.
        this.durationText = cellMessagingMessageTextView;
        this.playingIndicator = messagePlayProgress;
        this.imageView = messagePlayPauseButton;
        this.progressBar = messageDownloadProgress;
    }

    /**
     * Returns the root stored first in the constructor. None of the aliases is involved.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
