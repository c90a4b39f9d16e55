/*
 * Compares the adapter's current message list with a new one for DiffUtil. Rows are the same item
 * when their message ids match, and unchanged when the items are equal. No change payload is
 * given, so a changed row gets a full rebind. The old list is read live from adapter.messages, so
 * the diff has to be calculated before that field is replaced with newMessages.
 */
package app.family.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.chat.voice.VoiceMessageItem;

import java.util.List;
import java.util.Objects;

public final class MessageDiffCallback extends DiffUtil.Callback {

    public final MessageListAdapter adapter;
    public final List<VoiceMessageItem> newMessages;

    public MessageDiffCallback(MessageListAdapter adapter, List<VoiceMessageItem> newMessages) {
        this.adapter = adapter;
        this.newMessages = newMessages;
    }

    /** Called by the DiffUtil to decide whether two object represent the same Item */
    @Override
    public final boolean areItemsTheSame(int oldMessagePos, int newMessagePos) {
        return adapter.messages.get(oldMessagePos).message.getId() == newMessages.get(newMessagePos).message.getId();
    }

    @Override
    public final int getOldListSize() {
        return adapter.messages.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldMessagePos, int newMessagePos) {
        VoiceMessageItem oldMessage = adapter.messages.get(oldMessagePos);
        VoiceMessageItem newMessage = newMessages.get(newMessagePos);

        return Objects.equals(oldMessage, newMessage);
    }

    @Override
    public final Object getChangePayload(int oldMessagePos, int newMessagePos) {
        return null;
    }

    @Override
    public final int getNewListSize() {
        return newMessages.size();
    }

} // end class MessageDiffCallback
