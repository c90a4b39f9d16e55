/*
 * Gives the location-update settings screen typed access to its views, and stores each interval
 * picker and label twice: once under the layout-based names and once under the shorter aliases set
 * in the constructor. Each alias and its long-named partner hold the same object, so a value set
 * through one is seen through the other. getRoot returns rootLayout.
 */
package databinding;

import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the edit-location-updates screen (EditLocationUpdatesActivity): the two switches, the
 * interval pickers and labels inside and outside safe zones, and the finish button.
 */
public final class EditLocationUpdatesBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Button finishButton;
    public final TextView insideSafezoneIntervalTextView;
    public final NumberPicker insideSafezoneNumberPicker;
    public final NumberPicker insideSafezoneTimePicker;
    public final TextView outsideSafezoneIntervalTextView;
    public final NumberPicker outsideSafezoneNumberPicker;
    public final NumberPicker outsideSafezoneTimePicker;
    public final SwitchCompat updatesInsideSafezoneSwitch;
    public final SwitchCompat updatesOutsideSafezoneSwitch;
    /** The same pickers and labels under the names the picker listeners use. */
    public final NumberPicker insideValuePicker;
    public final NumberPicker insideUnitPicker;
    public final TextView insideSummaryText;
    public final NumberPicker outsideValuePicker;
    public final NumberPicker outsideUnitPicker;
    public final TextView outsideSummaryText;

    /**
     * The ten parameters are positional and include four NumberPickers and two TextViews; swapping
     * inside and outside arguments compiles, and the aliases assigned below then point at the
     * wrong side too.
     */
    public EditLocationUpdatesBinding(ConstraintLayout rootLayout, Button finishButton, TextView insideSafezoneIntervalTextView, NumberPicker insideSafezoneNumberPicker, NumberPicker insideSafezoneTimePicker, TextView outsideSafezoneIntervalTextView, NumberPicker outsideSafezoneNumberPicker, NumberPicker outsideSafezoneTimePicker, SwitchCompat updatesInsideSafezoneSwitch, SwitchCompat updatesOutsideSafezoneSwitch) {
        this.rootLayout = rootLayout;
        this.finishButton = finishButton;
        this.insideSafezoneIntervalTextView = insideSafezoneIntervalTextView;
        this.insideSafezoneNumberPicker = insideSafezoneNumberPicker;
        this.insideSafezoneTimePicker = insideSafezoneTimePicker;
        this.outsideSafezoneIntervalTextView = outsideSafezoneIntervalTextView;
        this.outsideSafezoneNumberPicker = outsideSafezoneNumberPicker;
        this.outsideSafezoneTimePicker = outsideSafezoneTimePicker;
        this.updatesInsideSafezoneSwitch = updatesInsideSafezoneSwitch;
        this.updatesOutsideSafezoneSwitch = updatesOutsideSafezoneSwitch;
        // Aliases are copied from the parameters, so the pairs match one to one: insideValuePicker
        // is insideSafezoneNumberPicker, insideUnitPicker is insideSafezoneTimePicker and
        // insideSummaryText is insideSafezoneIntervalTextView, with the outside trio mapped the
        // same way. All fields are final, so a pair cannot drift apart after construction.
        this.insideValuePicker = insideSafezoneNumberPicker;
        this.insideUnitPicker = insideSafezoneTimePicker;
        this.insideSummaryText = insideSafezoneIntervalTextView;
        this.outsideValuePicker = outsideSafezoneNumberPicker;
        this.outsideUnitPicker = outsideSafezoneTimePicker;
        this.outsideSummaryText = outsideSafezoneIntervalTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
