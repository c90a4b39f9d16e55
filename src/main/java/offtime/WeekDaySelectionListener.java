/*
 * WeekDayPickerBinder whose owner type depends on actionId. With 0 the owner is an
 * OffTimeDetailsActivity and a picker change marks the form changed and refreshes its save button.
 * With any other id the owner is a CreateOrEditScheduledAlertFragment, and the selected days
 * become the recurrence days of the view model's local alert. A mismatched owner and id fails with
 * a ClassCastException at the cast.
 */
package offtime;

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import com.dallenia.safepath.family.core.component.WeekDayPickerView;

import app.delta.UtilHelpers;
import app.zensalor.click.CreateOrEditScheduledAlertFragment;
import app.ui.WeekDayPickerBinder;

import alerts.ScheduledAlertViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

public final class WeekDaySelectionListener implements WeekDayPickerBinder {
    public final int actionId;
    public final Object owner;

    public WeekDaySelectionListener(Object obj, int i) {
        this.actionId = i;
        this.owner = obj;
    }

    @Override
    public final void bindPicker(WeekDayPickerView weekDayPickerView) {
        switch (this.actionId) {
            case 0:
                OffTimeDetailsActivity offTimeDetailsActivity = (OffTimeDetailsActivity) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offTimeDetailsActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weekDayPickerView, "it");
                // The selected days are not read here; the change flag is set before
                // updateSaveButton so the button state reflects it.
                offTimeDetailsActivity.setNameChanged(true);
                offTimeDetailsActivity.updateSaveButton();
                return;
            default:
                CreateOrEditScheduledAlertFragment createOrEditScheduledAlertFragment = (CreateOrEditScheduledAlertFragment) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createOrEditScheduledAlertFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weekDayPickerView, "view");
                // toMutableList makes a new list, so sorting it leaves the picker's own selection
                // order alone; days are stored in ascending natural order, for example a picked
                // order of 5, 1, 3 is saved as 1, 3, 5.
                List days = CollectionsKt.toMutableList(weekDayPickerView.getDaysSelected());
                CollectionsKt.sort(days);
                ScheduledAlertViewModel viewModel = createOrEditScheduledAlertFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // This replaces the recurrence day list of the view model's local alert, and an
                // empty selection stores an empty list.
                viewModel.getLocalAlert().getAlarm().getRecurrence().setDays(days);
                return;
        }
    }
}
