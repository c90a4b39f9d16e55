/*
 * Routes a day click to WeekDayPickerView.onDayClicked, handing over the clicked view.
 */
package app.ui;

import android.view.View;

import com.dallenia.safepath.family.core.component.WeekDayPickerView;

public final class WeekDayPickerClickListener implements View.OnClickListener {
    public final int index;
    public final WeekDayPickerView weekDayPickerView;

    public WeekDayPickerClickListener(WeekDayPickerView weekDayPickerView, int index) {
        this.index = index;
        this.weekDayPickerView = weekDayPickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WeekDayPickerView this$0 = this.weekDayPickerView;
        // The stored index plays no part in this call; only the view identifies the day.
        this$0.onDayClicked(view);
    }
}
