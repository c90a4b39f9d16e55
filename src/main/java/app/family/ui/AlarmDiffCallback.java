/*
 * Compares the alarm adapter's current entry list (old) with a replacement list (new) for
 * DiffUtil, by position and by element equality.
 */
package app.family.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class AlarmDiffCallback extends DiffUtil.Callback {
    public final AlarmListAdapter adapter;
    public final List items;

    public AlarmDiffCallback(AlarmListAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The old list is read live from adapter.alarms, so the diff must be calculated before
        // that field is replaced; both checks use Objects.equals on the entries.
        return Objects.equals(adapter.alarms.get(oldItemPosition), items.get(newItemPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(adapter.alarms.get(oldItemPosition), items.get(newItemPosition));
    }

    @Override
    public final int getOldListSize() {
        return adapter.alarms.size();
    }

    @Override
    public final int getNewListSize() {
        return this.items.size();
    }
}
