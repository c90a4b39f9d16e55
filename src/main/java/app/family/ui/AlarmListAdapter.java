/*
 * Shows alarms, held as key/alarm map entries, as RecyclerView rows with a time, a title and an
 * on/off switch. onCreateViewHolder inflates a row and collects its child views into a
 * SwitchRowBinding inside an AlarmViewHolder. onBindViewHolder fills those views from the entry at
 * the position and attaches click handlers that carry the holder and the entry. The alarms list is
 * shared with AlarmDiffCallback, which reads it as the old list.
 */
package app.family.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.datetime.DateTimeFormatter2;
import io.reactivex.rxjava3.functions.Action;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.ui.binding2.SwitchRowBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.data.model.Alarm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AlarmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final AlarmActionListener listener;
    /**
     * Positions in this list are the adapter positions; getItemCount and every bind read it
     * directly.
     */
    public List<Map.Entry<String, Alarm>> alarms;

    public AlarmListAdapter(Context context, AlarmActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.alarms = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlarmViewHolder holder = (AlarmViewHolder) viewHolder;
        Map.Entry<String, Alarm> entry = alarms.get(position);
        // DateTimeFormatter2 turns the alarm time into text using the adapter's context.
        holder.binding.timeView.setText(DateTimeFormatter2.formatTime(entry.getValue().getTime(), context));
        holder.binding.subtitleText.setText(entry.getValue().getTitle());
        boolean enabled = entry.getValue().getEnabled();
        holder.binding.toggle.setChecked(enabled);
        // New listeners are created on every bind so they hold the entry now shown by this reused
        // holder; codes 10 and 11 select the handler inside ClickDispatcher and
        // ActionClickListener.
        holder.binding.row.setOnClickListener(new ClickDispatcher(holder, entry, 10));
        holder.binding.toggle.setOnClickListener(new ActionClickListener(holder, entry, 11));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cell_alarms_alarm_entry, parent, false);
        int id = ViewIds.alarm_editable_area;
        // Required child views are looked up one by one; id always holds the last ID tried, so
        // after a miss it names the missing view.
        ConstraintLayout editableArea = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (editableArea != null) {
            id = ViewIds.cell_alarms_alarm_time_text_view;
            TextView timeView = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeView != null) {
                id = ViewIds.cell_alarms_alarm_title_text_view;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = ViewIds.cell_alarms_alarm_toggle_switch;
                    SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                    if (toggle != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = ViewIds.divider_header;
                        // The divider is only checked for presence and is not kept in the binding.
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            SwitchRowBinding binding = new SwitchRowBinding(root, editableArea, timeView, titleView, toggle, root);
                            return new AlarmViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    public final class AlarmViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to. */
        public final AlarmListAdapter adapter = AlarmListAdapter.this;

        public SwitchRowBinding binding;

        public AlarmViewHolder(SwitchRowBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }

    /**
     * Receives alarm actions, each naming the alarm by a string key; setAlarmEnabled also takes an
     * RxJava Action.
     */
    public interface AlarmActionListener {
        void setAlarmEnabled(String key, boolean b, Action action);

        void deleteAlarm(String key);
    }
}
