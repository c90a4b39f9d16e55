/*
 * Binds an already inflated time period editor view. bind first checks that four divider and text
 * children exist, then fetches the title, the end and start TimePickerViews and the
 * WeekDayPickerView, and builds the binding from them. The first missing child stops the chain and
 * raises a NullPointerException naming that id. The constructor stores each picker twice, under
 * its general name and under a bed time alias, so both names point at the same view object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView;
import com.dallenia.safepath.family.core.component.WeekDayPickerView;

import app.resources4.ViewIds;

public final class TimePeriodBinding implements ViewBinding {
    public final TimePickerView endTimePicker;
    public final TimePickerView startTimePicker;
    public final TextView titleText;
    public final WeekDayPickerView weekDaysPicker;
    public final ConstraintLayout rootView;
    /** The bed time screens' names: days = weekDaysPicker, bedtime = startTimePicker, awake = endTimePicker. */
    public final WeekDayPickerView daysPicker;
    public final TimePickerView bedtimePicker;
    public final TimePickerView awakePicker;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * endTimePicker comes before startTimePicker in the arguments; swapping them would swap both
     * the general fields and the bedtime and awake aliases.
     */
    public TimePeriodBinding(ConstraintLayout rootView, TextView titleText, TimePickerView endTimePicker, TimePickerView startTimePicker, WeekDayPickerView weekDaysPicker) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.endTimePicker = endTimePicker;
        this.startTimePicker = startTimePicker;
        this.weekDaysPicker = weekDaysPicker;
        // The aliases share the instance, so any change made through weekDaysPicker is seen
        // through daysPicker, and likewise for the two time pickers.
        this.daysPicker = weekDaysPicker;
        this.bedtimePicker = startTimePicker;
        this.awakePicker = endTimePicker;
    }

    public static TimePeriodBinding bind(View rootView) {
        // id always holds the id under test, so a failure reports exactly the missing child; for
        // example, if start_time_picker_view is absent, id is ViewIds.start_time_picker_view when
        // the throw runs.
        int id = ViewIds.edit_time_period_divider_view;
        // These first four views are required but not kept; only their presence is checked.
        if (((View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)) != null) {
            id = ViewIds.edit_time_period_time_divider_view;
            if (((View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)) != null) {
                id = ViewIds.edit_time_period_time_text_view;
                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = ViewIds.edit_time_period_title_divider_view;
                    if (((View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)) != null) {
                        id = ViewIds.edit_time_period_title_text_view;
                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.end_time_picker_view;
                            TimePickerView endTimePicker = (TimePickerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (endTimePicker != null) {
                                id = ViewIds.start_time_picker_view;
                                TimePickerView startTimePicker = (TimePickerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (startTimePicker != null) {
                                    id = ViewIds.week_days_view;
                                    WeekDayPickerView weekDaysPicker = (WeekDayPickerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (weekDaysPicker != null) {
                                        // rootView is cast to ConstraintLayout; a root of another
                                        // type throws ClassCastException rather than the
                                        // missing-view error.
                                        return new TimePeriodBinding((ConstraintLayout) rootView, titleText, endTimePicker, startTimePicker, weekDaysPicker);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
