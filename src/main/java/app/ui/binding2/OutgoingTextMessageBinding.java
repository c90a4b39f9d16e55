/*
 * Groups the views of one outgoing text message cell. The constructor stores the root and the
 * three text views as given, and getRoot returns that root to whoever shows the cell.
 */
package app.ui.binding2;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of cell_messaging_text_message_outgoing, a outgoing text message: the text, a date separator and the time. */
public final class OutgoingTextMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView cellMessagingMessageTextView;
    /**
     * The binding sets no text or visibility on any view. Callers fill the message, separator and
     * time themselves.
     */
    @NonNull
    public final TextView cellMessagingSeparatorTextView;
    @NonNull
    public final TextView cellMessagingTimeTextView;

    /**
     * No argument is checked for null despite the annotations. A null is stored and surfaces only
     * when that field is used.
     */
    public OutgoingTextMessageBinding(@NonNull ConstraintLayout root, @NonNull TextView cellMessagingMessageTextView, @NonNull TextView cellMessagingSeparatorTextView, @NonNull TextView cellMessagingTimeTextView) {
        this.root = root;
        this.cellMessagingMessageTextView = cellMessagingMessageTextView;
        this.cellMessagingSeparatorTextView = cellMessagingSeparatorTextView;
        this.cellMessagingTimeTextView = cellMessagingTimeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
