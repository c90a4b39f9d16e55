/*
 * Writes the year, month and day chosen in a date picker into the fragment's dateTime, keeping its
 * time of day, then shows the new date in the date field using the fragment's dateFormat.
 */
package app.reminders;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;

public final class ReminderDateListener implements DatePickerDialog.OnDateSetListener {
    public final ReminderEditFragment owner;

    public ReminderDateListener(ReminderEditFragment reminderEditFragment) {
        this.owner = reminderEditFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        ReminderEditFragment fragment = this.owner;
        fragment.dateTime.set(Calendar.YEAR, i);
        // DatePicker months are zero-based like Calendar.MONTH, so the value is stored unchanged.
        fragment.dateTime.set(Calendar.MONTH, i2);
        fragment.dateTime.set(Calendar.DAY_OF_MONTH, i3);
        ((android.widget.TextView) fragment.binding.text).setText(fragment.dateFormat.format(fragment.dateTime.getTime()));
    }
}
