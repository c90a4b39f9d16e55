/*
 * Shows one row per preset message, using a single view type. onCreateViewHolder inflates the
 * entry layout, checks for its text and remove-image children and hands the new binding to a
 * MessageViewHolder. onBindViewHolder writes the message text and attaches a click dispatcher
 * carrying the bound message to the row's icon view.
 */
package app.family.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.data.model.PresetMessage;

import java.util.List;

import app.click.ClickDispatcher;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.ui.binding2.IconTextBinding;
import androidx.viewbinding.ViewBindings;

public final class PresetMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently created
     * row and never to a particular position.
     */
    public IconTextBinding binding;
    public List<PresetMessage> messages;
    public final MessageActionListener listener;

    public PresetMessagesAdapter(List<PresetMessage> messages, MessageActionListener listener) {
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MessageViewHolder.
        MessageViewHolder visitHolder = (MessageViewHolder) holder;

        final PresetMessage message = messages.get(position);
        visitHolder.itemBinding.textView.setText(message.getText());
        // Set on each bind so a recycled row dispatches its current message, not the one it showed
        // before.
        visitHolder.itemBinding.iconView.setOnClickListener(new ClickDispatcher(visitHolder, message, 17));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cell_preset_messages_entry, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = ViewIds.preset_messages_message_text_view;
        TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageView != null) {
            id = ViewIds.preset_messages_remove_message_image_view;
            ImageView removeView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (removeView != null) {
                binding = new IconTextBinding((ConstraintLayout) view, messageView, removeView, 2);
                MessageViewHolder holder = new MessageViewHolder(binding.getRoot());
                // The holder keeps its own reference because the adapter's binding field is
                // replaced when the next row is created.
                holder.itemBinding = binding;
                return holder;
            }
        }
        // Reached when a lookup returned null; id is the one that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Declares no methods; the adapter only stores the instance.
     */
    public interface MessageActionListener {}

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to. */
        public final PresetMessagesAdapter adapter = PresetMessagesAdapter.this;

        // Views of this holder's own row, bound when the holder is reused.
        IconTextBinding itemBinding;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
