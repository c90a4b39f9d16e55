/*
 * Handles clicks on a reminder row for ReminderListAdapter. Action 0 reports the switch's state
 * for the reminder, and any other action opens the reminder editor. Both paths reach the fragment
 * through the holder's adapter listener, which must be a RemindersFragment or the cast fails.
 */
package app.family.ui;

import android.view.View;

import app.common2.FragmentNavigator;
import app.reminders.ReminderEditFragment;
import app.reminders.RemindersFragment;
import com.dallenia.safepath.family.core.data.model.Reminder;

public final class ReminderClickListener implements View.OnClickListener {
    public final int action;
    public final ReminderListAdapter.ReminderViewHolder holder;
    public final Reminder reminder;

    public ReminderClickListener(ReminderListAdapter.ReminderViewHolder holder, Reminder reminder, int action) {
        this.action = action;
        this.holder = holder;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    ReminderListAdapter.ReminderActionListener listener = holder.adapter.listener;
                    // A SwitchCompat toggles itself before its click listener runs, so this is the
                    // state after the click.
                    boolean checked = holder.toggleSwitch.isChecked();
                    ((RemindersFragment) listener).onReminderStateChanged(reminder, checked);
                    return;
                }
            default:
                {
                    ReminderListAdapter.ReminderActionListener listener = holder.adapter.listener;
                    String id = reminder.getId();
                    RemindersFragment fragment = (RemindersFragment) listener;
                    // The editor is built for the fragment's device and this reminder's id, then
                    // swapped in without a transition animation.
                    ReminderEditFragment editFragment = ReminderEditFragment.newInstance(fragment.deviceUdid, id);
                    new FragmentNavigator(fragment.getActivity()).replaceWithAnimation(editFragment, FragmentNavigator.TransitionType.NONE);
                    return;
                }
        }
    }
}
