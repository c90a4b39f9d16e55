/*
 * Receives the time chosen in a TimePickerDialog for one of two fragments, chosen by variant.
 * Variant 0 stores the hour and minute as the alarm screen's selectedTime and refreshes its text.
 * Any other value updates only the hour and minute of the reminder screen's Calendar, keeping its
 * date, and shows it formatted.
 */
package app.alarmedit;

import android.app.TimePickerDialog;
import android.text.format.DateUtils;
import android.widget.TextView;
import android.widget.TimePicker;

import app.navigator.BaseFragment;
import app.reminders.ReminderEditFragment;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Objects;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

  public final int variant;
  /**
   * Its concrete type must match variant, or the cast in onTimeSet throws ClassCastException.
   */
  public final BaseFragment fragment;

  public TimeSetListener(BaseFragment baseFragment, int i) {
    this.variant = i;
    this.fragment = baseFragment;
  }

  @Override // android.app.TimePickerDialog.OnTimeSetListener
  public final void onTimeSet(TimePicker timePicker, int i, int i2) {
    switch (variant) {
      case 0:
        AlarmAddEditFragment alarmAddEditFragment = (AlarmAddEditFragment) this.fragment;
        DateTimeFormatter dateTimeFormatter = AlarmAddEditFragment.TIME_12_FORMAT;
        Objects.requireNonNull(alarmAddEditFragment);
        // The picker gives a 24-hour hour, so 14 and 5 become 14:05, with seconds reset to zero.
        alarmAddEditFragment.selectedTime = LocalTime.of(i, i2);
        alarmAddEditFragment.updateTimeText();
        return;
      default:
        ReminderEditFragment reminderEditFragment = (ReminderEditFragment) this.fragment;
        // Only the hour and minute fields change. The day, month and year set elsewhere are kept.
        reminderEditFragment.dateTime.set(Calendar.HOUR_OF_DAY, i);
        reminderEditFragment.dateTime.set(Calendar.MINUTE, i2);
        ((TextView) reminderEditFragment.binding.dateTimeText).setText(DateUtils.formatDateTime(reminderEditFragment.getContext(), reminderEditFragment.dateTime.getTimeInMillis(), 1));
        return;
    }
  }
}
