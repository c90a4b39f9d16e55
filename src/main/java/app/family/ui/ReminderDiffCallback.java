/*
 * Gives DiffUtil the sizes and element equality of the reminder adapter's current list (old) and a
 * replacement list (new).
 */
package app.family.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class ReminderDiffCallback extends DiffUtil.Callback {
    public final ReminderListAdapter adapter;
    public final List items;

    public ReminderDiffCallback(ReminderListAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The old list is read live from adapter.reminders, so calculate the diff before that
        // field changes; the identity and content checks are the same Objects.equals test.
        return Objects.equals(adapter.reminders.get(oldItemPosition), items.get(newItemPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(adapter.reminders.get(oldItemPosition), items.get(newItemPosition));
    }

    @Override
    public final int getOldListSize() {
        return adapter.reminders.size();
    }

    @Override
    public final int getNewListSize() {
        return this.items.size();
    }
}
