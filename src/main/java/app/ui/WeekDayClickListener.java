/*
 * Sends a click on a day view to the week day picker's onDayClicked.
 */
package app.ui;

import android.view.View;

import com.dallenia.safepath.family.core.component.WeekDayPickerView;

public final class WeekDayClickListener implements View.OnClickListener {
    public final int index;
    public final WeekDayPickerView weekDayPicker;

    public WeekDayClickListener(WeekDayPickerView weekDayPickerView, int index) {
        this.index = index;
        this.weekDayPicker = weekDayPickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WeekDayPickerView this$0 = this.weekDayPicker;
        // Passes the clicked view itself, not the stored index.
        this$0.onDayClicked(view);
    }
}
