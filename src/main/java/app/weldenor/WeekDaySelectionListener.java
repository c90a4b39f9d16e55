/*
 * Reacts to a weekday picker binding by marking the period editor as changed and refreshing its
 * save button.
 */
package app.weldenor;

import app.ui.WeekDayPickerBinder;
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity;
import com.dallenia.safepath.family.core.component.WeekDayPickerView;

public final class WeekDaySelectionListener implements WeekDayPickerBinder {
    public final EditWeldeNorActivity activity;

    public WeekDaySelectionListener(EditWeldeNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindPicker(WeekDayPickerView weekDayPickerView) {
        // Marks the period as edited and refreshes the screen state.
        activity.hasChanges = true;
        // hasChanges is set first so the refresh sees the edit.
        activity.updateSaveButtonState();
    }
}
