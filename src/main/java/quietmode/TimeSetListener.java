/*
 * Applies a time chosen in a picker dialog to the details fragment. The TimeField given at
 * construction picks the target: START updates startTime and its text view, and every other value
 * updates endTime and its text view. The new time is written back to the fragment and shown as a
 * formatted clock time. updateSaveButton runs last, so it sees the new pair of times.
 */
package quietmode;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.widget.TextView;
import android.widget.TimePicker;

import app.delta.UtilHelpers;

import java.time.LocalTime;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final QuietModeDetailsFragment.TimeField timePickerType;
    public final QuietModeDetailsFragment fragment;

    @Override
    public final void onTimeSet(TimePicker picker, int selectedHour, int selectedMinute) {
        QuietModeDetailsFragment.TimeField timePickerType = this.timePickerType;
        QuietModeDetailsFragment parent = this.fragment;

        UtilHelpers.checkParameterNotNull(timePickerType, "$timePickerType");
        UtilHelpers.checkParameterNotNull(parent, "this$0");

        if (timePickerType == QuietModeDetailsFragment.TimeField.START) {
            LocalTime startTime = parent.startTime;
            if (startTime == null) {
                UtilHelpers.throwUninitializedProperty("startTime");
                throw null;
            }

            // withHour and withMinute keep seconds and nanoseconds, so 22:30:45 with a pick of 7
            // and 15 becomes 07:15:45.
            startTime = startTime.withHour(selectedHour);
            UtilHelpers.throwNpeWithFormattedMessage(startTime, "startTime.withHour(selectedHour)");
            parent.startTime = startTime;

            startTime = startTime.withMinute(selectedMinute);
            UtilHelpers.throwNpeWithFormattedMessage(startTime, "startTime.withMinute(selectedMinute)");
            parent.startTime = startTime;

            TextView startTimeTextView = parent.startTimeTextView;
            if (startTimeTextView == null) {
                UtilHelpers.throwUninitializedProperty("startTimeTextView");
                throw null;
            }

            // The label is rebuilt from the stored field rather than the local variable, so it
            // matches what the fragment now holds.
            Context context = parent.getContext();
            startTime = parent.startTime;
            if (startTime == null) {
                UtilHelpers.throwUninitializedProperty("startTime");
                throw null;
            }

            // The long passed to DateUtils.formatDateTime comes from toTodayDate; FORMAT_SHOW_TIME
            // limits the output to the time of day, following the device's 12 or 24 hour setting.
            startTimeTextView.setText(DateUtils.formatDateTime(context, parent.toTodayDate(startTime).getTime(), DateUtils.FORMAT_SHOW_TIME));
        } else {
            LocalTime endTime = parent.endTime;
            if (endTime == null) {
                UtilHelpers.throwUninitializedProperty("endTime");
                throw null;
            }

            // Same two-step update as the start branch, applied to endTime.
            endTime = endTime.withHour(selectedHour);
            UtilHelpers.throwNpeWithFormattedMessage(endTime, "endTime.withHour(selectedHour)");
            parent.endTime = endTime;

            endTime = endTime.withMinute(selectedMinute);
            UtilHelpers.throwNpeWithFormattedMessage(endTime, "endTime.withMinute(selectedMinute)");
            parent.endTime = endTime;

            TextView endTimeTextView = parent.endTimeTextView;
            if (endTimeTextView == null) {
                UtilHelpers.throwUninitializedProperty("endTimeTextView");
                throw null;
            }

            Context context = parent.getContext();
            endTime = parent.endTime;
            if (endTime == null) {
                UtilHelpers.throwUninitializedProperty("endTime");
                throw null;
            }

            endTimeTextView.setText(DateUtils.formatDateTime(context, parent.toTodayDate(endTime).getTime(), DateUtils.FORMAT_SHOW_TIME));
        }

        // Runs for either field, after the new value is both stored and displayed.
        parent.updateSaveButton();
    }

    public TimeSetListener(QuietModeDetailsFragment.TimeField timePickerType, QuietModeDetailsFragment fragment) {
        this.timePickerType = timePickerType;
        this.fragment = fragment;
    }
}
