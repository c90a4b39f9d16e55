/*
 * Holds the bed time summary screen's views: a continue button and two matching sets of views, one
 * for weekends and one for weeknights. Each set has a container, hour and label texts for bedtime
 * and waking, a day picker, a group, a divider line and a switch. The class has no inflate or
 * bind; it is built only through its constructor, and getRoot returns the root it was given.
 */
package layouts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.dallenia.safepath.family.core.activity.parentalcontrol.WeekDaysView;

/**
 * Views of activity_set_bed_time_summary (SetBedTimeSummaryActivity). The screen looks them up itself and builds this holder.
 */
public final class SetBedTimeSummaryBinding implements ViewBinding {
    /**
     * Returned by getRoot.
     */
    public final ConstraintLayout root;
    public final Button continueButton;
    /**
     * This field and the ten after it make up the weekend set; they mirror the weeknight set below
     * one for one.
     */
    public final TextView weekendAwakeHourTextView;
    public final TextView weekendAwakeTextView;
    public final TextView weekendBedtimeHourTextView;
    public final TextView weekendBedtimeTextView;
    public final ConstraintLayout weekendContainer;
    public final WeekDaysView weekendDays;
    public final Group weekendGroupLayer;
    public final View weekendLine;
    public final SwitchCompat weekendSwitch;
    /**
     * This field and the eight after it make up the weeknight set, in the same order as the
     * weekend set.
     */
    public final TextView weeknightAwakeHourTextView;
    public final TextView weeknightAwakeTextView;
    public final TextView weeknightBedtimeHourTextView;
    public final TextView weeknightBedtimeTextView;
    public final ConstraintLayout weeknightContainer;
    public final WeekDaysView weeknightDays;
    public final Group weeknightGroupLayer;
    public final View weeknightLine;
    public final SwitchCompat weeknightSwitch;

    /**
     * Arguments follow field order, weekend before weeknight. Both sets use the same view types,
     * so swapped arguments still compile. Each value is stored with no null check, so a missing
     * view only fails when its field is used.
     */
    public SetBedTimeSummaryBinding(ConstraintLayout root, Button continueButton, TextView weekendAwakeHourTextView, TextView weekendAwakeTextView, TextView weekendBedtimeHourTextView, TextView weekendBedtimeTextView, ConstraintLayout weekendContainer, WeekDaysView weekendDays, Group weekendGroupLayer, View weekendLine, SwitchCompat weekendSwitch, TextView weeknightAwakeHourTextView, TextView weeknightAwakeTextView, TextView weeknightBedtimeHourTextView, TextView weeknightBedtimeTextView, ConstraintLayout weeknightContainer, WeekDaysView weeknightDays, Group weeknightGroupLayer, View weeknightLine, SwitchCompat weeknightSwitch) {
        this.root = root;
        this.continueButton = continueButton;
        this.weekendAwakeHourTextView = weekendAwakeHourTextView;
        this.weekendAwakeTextView = weekendAwakeTextView;
        this.weekendBedtimeHourTextView = weekendBedtimeHourTextView;
        this.weekendBedtimeTextView = weekendBedtimeTextView;
        this.weekendContainer = weekendContainer;
        this.weekendDays = weekendDays;
        this.weekendGroupLayer = weekendGroupLayer;
        this.weekendLine = weekendLine;
        this.weekendSwitch = weekendSwitch;
        this.weeknightAwakeHourTextView = weeknightAwakeHourTextView;
        this.weeknightAwakeTextView = weeknightAwakeTextView;
        this.weeknightBedtimeHourTextView = weeknightBedtimeHourTextView;
        this.weeknightBedtimeTextView = weeknightBedtimeTextView;
        this.weeknightContainer = weeknightContainer;
        this.weeknightDays = weeknightDays;
        this.weeknightGroupLayer = weeknightGroupLayer;
        this.weeknightLine = weeknightLine;
        this.weeknightSwitch = weeknightSwitch;
    }

    /**
     * Returns the same root passed to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
