/*
 * Lets DiffUtil compare the adapter's current preset messages with a replacement list. The old
 * side is read live from adapter.messages, so the diff must run before that field is reassigned,
 * or both sides would be the same list.
 */
package app.family.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class PresetMessageDiffCallback extends DiffUtil.Callback {

    public final PresetMessagesAdapter adapter;
    public final List newItems;

    public PresetMessageDiffCallback(PresetMessagesAdapter adapter, List newItems) {
        this.adapter = adapter;
        this.newItems = newItems;
    }

    @Override
    public final int getOldListSize() {
        return adapter.messages.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items match only when equal as values, so an edited message counts as removed and
        // inserted rather than changed.
        return Objects.equals(adapter.messages.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Same Objects.equals test as areItemsTheSame; two null entries match.
        return Objects.equals(adapter.messages.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
