/*
 * Lists reminders as RecyclerView rows showing a title, the next occurrence, the repeat rule, a
 * note and an on/off switch. onCreateViewHolder inflates the row and gathers its views through a
 * ChartBinding into a ReminderViewHolder. onBindViewHolder fills those views from the reminder at
 * the position and wires click listeners that carry the holder and the reminder. setReminders
 * swaps the whole list and redraws every row, and one Calendar kept by the adapter is used for
 * each next-occurrence calculation.
 */
package app.family.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.ChartBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.data.model.RecurrenceType;
import com.dallenia.safepath.family.core.data.model.Reminder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ReminderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once in the constructor and handed to Reminder.getNextOccurrenceDate on every bind.
     */
    public final Calendar calendar;
    /**
     * ReminderClickListener reaches this through a holder and casts it to RemindersFragment.
     */
    public ReminderActionListener listener;
    public List<Reminder> reminders;

    /** Shows the given reminders in place of the current ones. */
    public final void setReminders(List<Reminder> reminders) {
        // Copying keeps later changes to the caller's list from reaching the adapter; a null
        // argument throws here.
        this.reminders = new ArrayList<>(reminders);
        // No item-level change events are sent, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public ReminderListAdapter(ReminderActionListener listener) {
        this.listener = listener;
        this.reminders = new ArrayList<>();
        this.calendar = Calendar.getInstance();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReminderViewHolder holder = (ReminderViewHolder) viewHolder;
        Reminder reminder = reminders.get(position);
        holder.titleView.setText(reminder.getTitle());
        TextView timeView = holder.timeView;
        Context context = holder.itemView.getContext();
        Date nextOccurrenceDate = reminder.getNextOccurrenceDate(holder.adapter.calendar);
        // Builds the date as the full weekday name, day, short month and four-digit year in the
        // default locale, then appends the time as DateUtils formats it for the context's
        // settings.
        timeView.setText(new SimpleDateFormat("EEEE. d MMM yyyy.", Locale.getDefault()).format(nextOccurrenceDate) + " "
                + DateUtils.formatDateTime(context, nextOccurrenceDate.getTime(), DateUtils.FORMAT_SHOW_TIME));
        TextView repeatView = holder.repeatView;
        Context repeatContext = holder.itemView.getContext();
        // Daily, Weekly, Monthly and Yearly each fill the reminders_repeats template with their
        // period string; any other type shows the does-not-repeat text.
        RecurrenceType type = reminder.getRecurrence().getType();
        String repeatText;
        switch (type) {
            case Daily:
                {
                    String period = repeatContext.getResources().getString(StringIds.reminders_every_day);
                    // The period string is passed as the format argument of reminders_repeats.
                    repeatText = repeatContext.getResources().getString(StringIds.reminders_repeats, period);
                    break;
                }
            case Weekly:
                {
                    String period = repeatContext.getResources().getString(StringIds.reminders_every_week);
                    repeatText = repeatContext.getResources().getString(StringIds.reminders_repeats, period);
                    break;
                }
            case Monthly:
                {
                    String period = repeatContext.getResources().getString(StringIds.reminders_every_month);
                    repeatText = repeatContext.getResources().getString(StringIds.reminders_repeats, period);
                    break;
                }
            case Yearly:
                {
                    String period = repeatContext.getResources().getString(StringIds.reminders_every_year);
                    repeatText = repeatContext.getResources().getString(StringIds.reminders_repeats, period);
                    break;
                }
            default:
                repeatText = repeatContext.getResources().getString(StringIds.reminders_does_not_repeat);
                break;
        }
        repeatView.setText(repeatText);
        holder.noteView.setText(reminder.getDescription());
        boolean enabled = reminder.getEnabled();
        // setChecked runs before the click listeners are set and does not fire them, since they
        // react to clicks only.
        holder.toggleSwitch.setChecked(enabled);
        // The switch (code 0) reports its new checked state, and the editable area (code 1) opens
        // the editor. The switch area goes through ClickDispatcher with code 20 (flips the switch).
        holder.toggleSwitch.setOnClickListener(new ReminderClickListener(holder, reminder, 0));
        holder.toggleArea.setOnClickListener(new ClickDispatcher(holder, reminder, 20));
        holder.editableArea.setOnClickListener(new ReminderClickListener(holder, reminder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cell_reminders_reminder_entry, parent, false);
        // Each required view is looked up in turn; id keeps the last ID tried, so a failed lookup
        // leaves it naming the missing view.
        int id = ViewIds.cell_reminders_editable_area;
        View editableArea = ViewBindings.findChildViewById(view, id);
        if (editableArea != null) {
            id = ViewIds.cell_reminders_reminder_note_text_view;
            TextView noteView = (TextView) ViewBindings.findChildViewById(view, id);
            if (noteView != null) {
                id = ViewIds.cell_reminders_reminder_repeat_text_view;
                TextView repeatView = (TextView) ViewBindings.findChildViewById(view, id);
                if (repeatView != null) {
                    id = ViewIds.cell_reminders_reminder_time_text_view;
                    TextView timeView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (timeView != null) {
                        id = ViewIds.cell_reminders_reminder_title_text_view;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            id = ViewIds.cell_reminders_reminder_toggle_switch;
                            SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
                            if (toggleSwitch != null) {
                                id = ViewIds.cell_reminders_reminder_toggle_switch_area;
                                FrameLayout toggleArea = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (toggleArea != null) {
                                    id = ViewIds.divider_header;
                                    // The divider must exist, and it is passed into the binding as
                                    // well.
                                    View divider = ViewBindings.findChildViewById(view, id);
                                    if (divider != null) {
                                        // The views are handed over in this order;
                                        // ReminderViewHolder reads them back from the binding's
                                        // fields through the casts below.
                                        ChartBinding binding = new ChartBinding((ConstraintLayout) view, editableArea, noteView, repeatView,
                                                timeView, titleView, toggleSwitch, toggleArea, divider, 5);
                                        return new ReminderViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a lookup returned null; the exception names that view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * Holds direct references to the row's views, copied out of the binding once at creation.
     */
    public final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public final ReminderListAdapter adapter;
        public View editableArea;
        public FrameLayout toggleArea;
        public TextView titleView;
        public TextView timeView;
        public TextView repeatView;
        public TextView noteView;
        public SwitchCompat toggleSwitch;

        public ReminderViewHolder(ChartBinding binding) {
            super(binding.getRootLayout());
            // Kept so click listeners can reach the listener and binding can reach the shared
            // calendar.
            adapter = ReminderListAdapter.this;
            // Each binding field is cast to the view type its role needs; a layout whose view
            // types differ fails here with ClassCastException when the row is created.
            editableArea = binding.headerView;
            toggleArea = (FrameLayout) binding.footerView;
            titleView = (TextView) binding.chartView;
            timeView = (TextView) binding.contentHolder;
            repeatView = (TextView) binding.subtitleView;
            noteView = binding.titleView;
            toggleSwitch = (SwitchCompat) binding.iconView;
        }
    }

    /**
     * Declares no methods; ReminderClickListener casts the instance to RemindersFragment to call
     * it.
     */
    public interface ReminderActionListener {}
}
