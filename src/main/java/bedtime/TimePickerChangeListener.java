/*
 * Time-changed listener for a TimePickerView's picker: each change hides the soft keyboard from
 * the stored picker, refreshes the view's time text and then notifies the view's optional change
 * listener. The picker passed to the callback is ignored in favor of the one given at
 * construction.
 */
package bedtime;

import android.widget.TimePicker;

import app.common2.KeyboardUtilsKt;

import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView;

public final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {
    public final TimePicker picker;
    public final TimePickerView timePickerView;

    @Override
    public final void onTimeChanged(TimePicker picker, int hour, int minute) {
        TimePicker timePicker = this.picker;
        TimePickerView view = this.timePickerView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timePicker, "$this_run");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
        KeyboardUtilsKt.hideKeyboardFromView(timePicker);
        view.updateTimeText();
        TimePickerView.TimePickerChangeListener listener = view.getOnTimePickerChanged();
        // With no listener registered, a change only updates the text.
        if (listener != null) {
            listener.onTimeChanged();
        }
    }

    public TimePickerChangeListener(TimePicker picker, TimePickerView timePickerView) {
        this.picker = picker;
        this.timePickerView = timePickerView;
    }
}
