/*
 * Holds the views of the wearable device edit screen as final fields, set once in the constructor.
 * Two nested bindings, avatarContainer and phoneNumberContainer, are kept as bindings rather than
 * views, so callers reach their inner views through them. ringSwitch and dayTimeOnlySwitch are
 * second names for ringerSwitch and daytimeSwitch. Each pair is one SwitchCompat, so a checked
 * state or listener set through either name is seen through the other. getRoot returns rootView,
 * typed as SwipeRefreshLayout.
 */
package app.ui.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.binding.ProfileBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the wearable device edit screen: alias, avatar, phone number, location update periods, firmware and IMEI, quiet mode and watch ringer. */
public final class EditWearableDeviceBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;
    @NonNull
    public final EditText aliasEditText;
    @NonNull
    public final ProfileBinding avatarContainer;
    @NonNull
    public final TextView enterUpdateTimeTextView;
    @NonNull
    public final TextView editLocationUpdatesTextView;
    @NonNull
    public final TextView firmwareTextView;
    @NonNull
    public final TextView exitUpdateTimeTextView;
    @NonNull
    public final TextView imeiTextView;
    @NonNull
    public final ImageView appCompatImageView;
    @NonNull
    public final ImageView appCompatImageView0;
    @NonNull
    public final SwitchCompat daytimeSwitch;
    @NonNull
    public final PhoneNumberBinding phoneNumberContainer;
    @NonNull
    public final ConstraintLayout quietModeContainer;
    @NonNull
    public final SwitchCompat ringerSwitch;
    /**
     * Passed separately from rootView. The constructor stores whatever it is given and does not
     * check whether the two are the same layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ConstraintLayout watchRingerContainer;

    /** Same view as ringerSwitch (other callers' name). */
    @NonNull
    public final SwitchCompat ringSwitch;
    /** Same view as daytimeSwitch (other callers' name). */
    @NonNull
    public final SwitchCompat dayTimeOnlySwitch;

    /**
     * Sixteen views come in. The last two assignments reuse ringerSwitch and daytimeSwitch, so the
     * class holds no switch beyond the two passed.
     */
    public EditWearableDeviceBinding(@NonNull SwipeRefreshLayout rootView, @NonNull EditText aliasEditText, @NonNull ProfileBinding avatarContainer, @NonNull TextView enterUpdateTimeTextView, @NonNull TextView editLocationUpdatesTextView, @NonNull TextView firmwareTextView, @NonNull TextView exitUpdateTimeTextView, @NonNull TextView imeiTextView, @NonNull ImageView appCompatImageView, @NonNull ImageView appCompatImageView0, @NonNull SwitchCompat daytimeSwitch, @NonNull PhoneNumberBinding phoneNumberContainer, @NonNull ConstraintLayout quietModeContainer, @NonNull SwitchCompat ringerSwitch, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout watchRingerContainer) {
        this.rootView = rootView;
        this.aliasEditText = aliasEditText;
        this.avatarContainer = avatarContainer;
        this.enterUpdateTimeTextView = enterUpdateTimeTextView;
        this.editLocationUpdatesTextView = editLocationUpdatesTextView;
        this.firmwareTextView = firmwareTextView;
        this.exitUpdateTimeTextView = exitUpdateTimeTextView;
        this.imeiTextView = imeiTextView;
        this.appCompatImageView = appCompatImageView;
        this.appCompatImageView0 = appCompatImageView0;
        this.daytimeSwitch = daytimeSwitch;
        this.phoneNumberContainer = phoneNumberContainer;
        this.quietModeContainer = quietModeContainer;
        this.ringerSwitch = ringerSwitch;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.watchRingerContainer = watchRingerContainer;
        // The aliases must be set from the parameters here because the fields are final. Since
        // both names hold one object, a later change to ringerSwitch's checked state is visible as
        // ringSwitch.isChecked().
        this.ringSwitch = ringerSwitch;
        this.dayTimeOnlySwitch = daytimeSwitch;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
