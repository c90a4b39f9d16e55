/*
 * Reacts to a value change on either of two picker pairs on the location-update editing screen. It
 * reveals the finish button and rebuilds that pair's summary text. One class serves both pairs:
 * kind 0 takes the inside value picker, unit picker and summary view from the activity's binding,
 * and any other kind takes the outside ones. The old and new values the picker reports are not
 * used; the pickers themselves are handed on to the activity instead.
 */
package app.locationupdate;

import android.widget.NumberPicker;
import android.widget.TextView;

import databinding.EditLocationUpdatesBinding;

import com.dallenia.safepath.family.core.activity.editlocationupdate.EditLocationUpdatesActivity;

public final class LocationUpdatePickerListener implements NumberPicker.OnValueChangeListener {
    /**
     * Owning screen; its binding supplies the pickers and summary views that each change works on.
     */
    public final EditLocationUpdatesActivity activity;
    /**
     * Selects the picker pair: 0 means inside, and every other value means outside.
     */
    public final int kind;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int newValue) {
        // Only 0 is tested, so values such as 1 or 7 all land in the outside branch.
        switch (this.kind) {
            case 0:
                EditLocationUpdatesActivity editLocationUpdatesActivity = this.activity;
                EditLocationUpdatesBinding editLocationUpdatesBinding = editLocationUpdatesActivity.binding;
                NumberPicker insideValuePicker = editLocationUpdatesBinding.insideValuePicker;
                NumberPicker insideUnitPicker = editLocationUpdatesBinding.insideUnitPicker;
                TextView insideSummaryText = editLocationUpdatesBinding.insideSummaryText;
                // The finish button is shown on every change, whichever pair fired, and before the
                // summary is rebuilt.
                editLocationUpdatesActivity.showFinishButton();
                // The true flag is the same in both branches; only the pickers and the target
                // TextView differ.
                editLocationUpdatesActivity.updateSummaryText(insideValuePicker, insideUnitPicker, true, insideSummaryText);
                return;
            // This branch mirrors the inside one, read from the outside fields of the same
            // binding.
            default:
                EditLocationUpdatesActivity editLocationUpdatesActivity2 = this.activity;
                EditLocationUpdatesBinding editLocationUpdatesBinding2 = editLocationUpdatesActivity2.binding;
                NumberPicker outsideValuePicker = editLocationUpdatesBinding2.outsideValuePicker;
                NumberPicker outsideUnitPicker = editLocationUpdatesBinding2.outsideUnitPicker;
                TextView outsideSummaryText = editLocationUpdatesBinding2.outsideSummaryText;
                editLocationUpdatesActivity2.showFinishButton();
                editLocationUpdatesActivity2.updateSummaryText(outsideValuePicker, outsideUnitPicker, true, outsideSummaryText);
        }
    }

    public LocationUpdatePickerListener(EditLocationUpdatesActivity editLocationUpdatesActivity, int i) {
        this.kind = i;
        this.activity = editLocationUpdatesActivity;
    }
}
