package app.reminders;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the fragment's dateTime and refreshes the date label; the time of
 * day stays as it was.
 */
public final class ReminderDateListener implements DatePickerDialog.OnDateSetListener {
    public final ReminderEditFragment owner;

    public ReminderDateListener(ReminderEditFragment reminderEditFragment) {
        this.owner = reminderEditFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        ReminderEditFragment fragment = this.owner;
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The picker's month is zero-based,
        // like Calendar.MONTH, so it is stored unchanged.
        fragment.dateTime.set(1, i);
        fragment.dateTime.set(2, i2);
        fragment.dateTime.set(5, i3);
        ((android.widget.TextView) fragment.binding.text).setText(fragment.dateFormat.format(fragment.dateTime.getTime()));
    }
}
