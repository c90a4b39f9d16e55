/*
 * Handles a picker change on the location-update editing screen in three steps. It shows the
 * finish button, resets the matching value picker's range from the options for the time unit now
 * selected, and then rebuilds the summary text. Kind 0 works on the inside value picker, unit
 * picker and summary view, and every other kind works on the outside set. The order matters: the
 * unit is read from the unit picker first, the range is applied next, and the summary is built
 * last from the updated pickers.
 */
package app.locationupdate;

import android.widget.NumberPicker;
import android.widget.TextView;

import databinding.EditLocationUpdatesBinding;

import com.dallenia.safepath.family.core.activity.editlocationupdate.EditLocationUpdatesActivity;

/**
 * Holds the activity whose binding, range setup and summary helpers each change goes through.
 */
public final class LocationUpdateSyncPickerListener implements NumberPicker.OnValueChangeListener {
    public final EditLocationUpdatesActivity activity;
    /**
     * Selects the picker set: 0 means inside, and any other value means outside.
     */
    public final int kind;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int newVal) {
        // Only kind 0 is matched explicitly, so every other value shares the outside branch.
        switch (this.kind) {
            case 0:
                EditLocationUpdatesActivity editLocationUpdatesActivity = this.activity;
                EditLocationUpdatesBinding editLocationUpdatesBinding = editLocationUpdatesActivity.binding;
                NumberPicker insideValuePicker = editLocationUpdatesBinding.insideValuePicker;
                NumberPicker insideUnitPicker = editLocationUpdatesBinding.insideUnitPicker;
                TextView insideSummaryText = editLocationUpdatesBinding.insideSummaryText;
                // The finish button appears before any picker state is touched, so even a change
                // that leaves the range as it was reveals it.
                editLocationUpdatesActivity.showFinishButton();
                // Refresh the value range for the unit now selected
                editLocationUpdatesActivity.setupPickerRange(null, editLocationUpdatesActivity.getOptionsForUnit(editLocationUpdatesActivity.getSelectedTimeUnit(insideUnitPicker)), insideValuePicker, insideUnitPicker);
                // The summary is rebuilt after the range reset, so it reads the value picker as it
                // stands under the new unit's range.
                editLocationUpdatesActivity.updateSummaryText(insideValuePicker, insideUnitPicker, true, insideSummaryText);
                return;
            default:
                EditLocationUpdatesActivity editLocationUpdatesActivity2 = this.activity;
                EditLocationUpdatesBinding editLocationUpdatesBinding2 = editLocationUpdatesActivity2.binding;
                NumberPicker outsideValuePicker = editLocationUpdatesBinding2.outsideValuePicker;
                NumberPicker outsideUnitPicker = editLocationUpdatesBinding2.outsideUnitPicker;
                TextView outsideSummaryText = editLocationUpdatesBinding2.outsideSummaryText;
                editLocationUpdatesActivity2.showFinishButton();
                // This is the same chain as the inside branch: the selected unit becomes an option
                // list, which is applied to the outside value picker with a null first argument.
                editLocationUpdatesActivity2.setupPickerRange(null, editLocationUpdatesActivity2.getOptionsForUnit(editLocationUpdatesActivity2.getSelectedTimeUnit(outsideUnitPicker)), outsideValuePicker, outsideUnitPicker);
                editLocationUpdatesActivity2.updateSummaryText(outsideValuePicker, outsideUnitPicker, true, outsideSummaryText);
        }
    }

    public LocationUpdateSyncPickerListener(EditLocationUpdatesActivity editLocationUpdatesActivity, int i) {
        this.kind = i;
        this.activity = editLocationUpdatesActivity;
    }
}
