/*
 * Packs several unrelated click handlers into one View.OnClickListener. The integer code picks a
 * handler and fixes what owner, extra1 and extra2 are cast to, so a listener built with objects
 * that do not match its code throws ClassCastException on click. The handlers open the home base
 * Wi-Fi backup pairing screen, choose the driver role for a trip, toggle an off time row, expand a
 * time picker, forward a contact action, change a quiet mode, and expand a safe zone's profiles.
 * The local result starts as true, and each case that needs a yes/no clears it when its condition
 * fails.
 */
package account.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity;
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimeAdapter;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import com.dallenia.safepath.family.core.adapter.SafeZonesAdapter;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.OccupantType;
import com.dallenia.safepath.family.core.data.model.QuietMode;
import com.dallenia.safepath.family.core.data.model.RouterData;
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact;
import com.dallenia.safepath.family.core.data.model.drive.Trip;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime;

import java.util.Collection;
import java.util.Map;

import core.R;
import app.ui.binding2.DrawableButtonScreenBinding;
import app.ui.binding2.ItemLayoutBinding;
import app.ui.binding2.SwitchRowBinding;
import app.ui.binding2.WeekDaysBinding;
import app.family.ui.ControlledContactsAdapter;
import app.family.ui.QuietModeAdapter;
import app.family.ui.ToggleUpdateTask;
import app.common2.KeyboardUtilsKt;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which of several unrelated click handlers this listener runs.
    public final int action;

    /**
     * Second object for the selected handler, for example the RouterData in code 0 or the
     * OffTimeAdapter in code 2.
     */
    public final Object extra1;

    public final Object extra2;

    /**
     * Main object the handler acts on, such as the activity, adapter, binding or view holder,
     * depending on the code.
     */
    public final Object owner;

    public MultiActionClickListener(Object owner, Object extra1, Object extra2, int action) {
        this.action = action;
        this.owner = owner;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    @Override
    public final void onClick(View view) {
        boolean result = true;
        switch (this.action) {
            case 0:
                AccountSettingsActivity accountSettingsActivity = (AccountSettingsActivity) this.owner;
                RouterData routerData = (RouterData) this.extra1;
                Device device = (Device) this.extra2;
                // The router's local token and the device udid are passed as extras together with
                // EXTRA_HOME_BASE_FLOW set to false, and the screen is started by its type string
                // resource rather than by class.
                String localToken = routerData.getLocalToken();
                String udid = device.getUdid();
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_LOCAL_TOKEN", localToken);
                bundle.putString("EXTRA_DEVICE_UDID", udid);
                bundle.putBoolean("EXTRA_HOME_BASE_FLOW", false);
                accountSettingsActivity.startActivityByTypeWithFlags(R.string.HomeBasePairWiFiBackupActivity, bundle, -1);
                return;
            case 1:
                DrawableButtonScreenBinding drawableButtonScreenBinding = (DrawableButtonScreenBinding) this.owner;
                kotlin.jvm.internal.Ref.ObjectRef<OccupantType> roleHolder = (kotlin.jvm.internal.Ref.ObjectRef<OccupantType>) this.extra1;
                TripDetailsActivity tripDetailsActivity = (TripDetailsActivity) this.extra2;
                ((RadioButton) drawableButtonScreenBinding.preferredSubscriptionFivePlusTextView).setChecked(true);
                ((RadioButton) drawableButtonScreenBinding.preferredSubscriptionFivePlusRadioButton).setChecked(false);
                // The holder is a Kotlin Ref passed in by whoever built this listener, so setting
                // Driver here is visible through that same Ref after the click.
                roleHolder.element = OccupantType.Driver;
                Button button = (Button) drawableButtonScreenBinding.preferredSubscriptionFiveToolTipImageView;
                Trip trip = tripDetailsActivity.trip;
                // The button is enabled only when the chosen role differs from the trip's stored
                // one: a trip already recorded as Driver gives result false and disables it, while
                // any other occupant type leaves it enabled.
                if (trip.getOccupantType() == roleHolder.element) {
                    result = false;
                }
                button.setEnabled(result);
                return;
            case 2:
                OffTimeAdapter.OffTimeViewHolder offTimeViewHolder = (OffTimeAdapter.OffTimeViewHolder) this.owner;
                OffTimeAdapter offTimeAdapter = (OffTimeAdapter) this.extra1;
                WeekDaysBinding weekDaysBinding = (WeekDaysBinding) this.extra2;
                int position = offTimeViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to an
                // item, so the click is ignored instead of reading an item.
                if (position != -1) {
                    Collection<?> existsIn = ((ExistingOffTime) offTimeAdapter.getItem(position)).getExistsIn();
                    // result stays true only when existsIn is null or empty, and then the row's
                    // switch is clicked; an item with at least one existsIn entry routes the click
                    // to the row root instead.
                    if (existsIn != null && !existsIn.isEmpty()) {
                        result = false;
                    }
                    if (result) {
                        ((SwitchCompat) weekDaysBinding.switchView).performClick();
                        return;
                    }
                    weekDaysBinding.getRoot().callOnClick();
                    return;
                }
                return;
            case 3:
                OffTimeDetailsActivity offTimeDetailsActivity = (OffTimeDetailsActivity) this.owner;
                TimePickerView mainTimePickerView = (TimePickerView) this.extra1;
                TimePickerView secondaryTimePickerView = (TimePickerView) this.extra2;
                KeyboardUtilsKt.hideKeyboard(offTimeDetailsActivity);
                // A click on an expanded main picker only collapses it; a click on a collapsed one
                // expands it and collapses the secondary picker, so this handler never leaves both
                // open.
                if (mainTimePickerView.isExpanded()) {
                    mainTimePickerView.setExpanded(false);
                    return;
                }
                mainTimePickerView.setExpanded(true);
                secondaryTimePickerView.setExpanded(false);
                return;
            case 4:
                ControlledContactsAdapter controlledContactsAdapter = (ControlledContactsAdapter) this.owner;
                UsageControlsContact usageControlsContact = (UsageControlsContact) this.extra1;
                ControlledContactsAdapter.ContactViewHolder contactViewHolder = (ControlledContactsAdapter.ContactViewHolder) this.extra2;
                // The position is read at click time, so it reflects where the holder sits now
                // rather than when the listener was made.
                controlledContactsAdapter.actionListener.onContactAction(usageControlsContact, contactViewHolder.getBindingAdapterPosition());
                return;
            case 5:
                QuietModeAdapter quietModeAdapter = (QuietModeAdapter) this.owner;
                QuietModeAdapter.QuietModeViewHolder quietModeViewHolder = (QuietModeAdapter.QuietModeViewHolder) this.extra1;
                SwitchRowBinding switchRowBinding = (SwitchRowBinding) this.extra2;
                Map.Entry<String, QuietMode> findEntry = quietModeAdapter.findEntry(quietModeViewHolder);
                // When no entry matches this holder, the click is dropped without notifying the
                // listener.
                if (findEntry != null) {
                    boolean isChecked = switchRowBinding.toggle.isChecked();
                    QuietMode value = findEntry.getValue();
                    // The listener is told of the change first, with a ToggleUpdateTask holding
                    // the value, new state, entry and binding; only after that is the QuietMode
                    // updated and written back into the entry.
                    quietModeAdapter.listener.onQuietModeChanged(findEntry.getKey(), isChecked, new ToggleUpdateTask(value, isChecked, findEntry, switchRowBinding));
                    value.setEnabled(isChecked);
                    findEntry.setValue(value);
                    return;
                }
                return;
            default:
                ItemLayoutBinding itemLayoutBinding = (ItemLayoutBinding) this.owner;
                SafeZonesAdapter safeZonesAdapter = (SafeZonesAdapter) this.extra1;
                SafeZonesAdapter.SafeZoneProfilesViewHolder safeZoneViewHolder = (SafeZonesAdapter.SafeZoneProfilesViewHolder) this.extra2;
                ImageView imageView = (ImageView) itemLayoutBinding.cellSafezoneExpandProfiles;
                // A visibility of 0 is View.VISIBLE, so the click acts only while the
                // expand-profiles icon is shown.
                if (imageView.getVisibility() != 0) {
                    result = false;
                }
                if (result) {
                    Number expandedPosition = safeZonesAdapter.getExpandedPosition(safeZoneViewHolder);
                    // A null position from getExpandedPosition leaves the expansion state
                    // untouched; otherwise that position is toggled.
                    if (expandedPosition != null) {
                        safeZonesAdapter.toggleExpanded(expandedPosition.intValue());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
