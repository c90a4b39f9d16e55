/*
 * Holds six SwitchCompat views of a notification settings screen under a root ConstraintLayout.
 * The switches cover home base needs attention, offline and removed, new admin app setup, new
 * device on network and time limit reached. No lookup happens here; getRoot returns the root.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that PushNotificationSettingsActivity inflates; the activity looks them up one by one and
 * builds this holder.
 */
public final class NotificationSettingsBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.SwitchCompat homeBaseNeedsAttentionSwitch;
    public final androidx.appcompat.widget.SwitchCompat homeBaseOfflineSwitch;
    public final androidx.appcompat.widget.SwitchCompat homeBaseRemovedSwitch;
    public final androidx.appcompat.widget.SwitchCompat newAdminAppSetupSwitch;
    public final androidx.appcompat.widget.SwitchCompat newDeviceOnNetworkSwitch;
    public final androidx.appcompat.widget.SwitchCompat timeLimitReachedSwitch;

    /**
     * Arguments are stored as given, without null checks. All six switches share one type, so
     * passing them in the wrong order still compiles and puts the wrong switch in a field.
     */
    public NotificationSettingsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.SwitchCompat homeBaseNeedsAttentionSwitch, androidx.appcompat.widget.SwitchCompat homeBaseOfflineSwitch, androidx.appcompat.widget.SwitchCompat homeBaseRemovedSwitch, androidx.appcompat.widget.SwitchCompat newAdminAppSetupSwitch, androidx.appcompat.widget.SwitchCompat newDeviceOnNetworkSwitch, androidx.appcompat.widget.SwitchCompat timeLimitReachedSwitch) {
        this.rootView = rootView;
        this.homeBaseNeedsAttentionSwitch = homeBaseNeedsAttentionSwitch;
        this.homeBaseOfflineSwitch = homeBaseOfflineSwitch;
        this.homeBaseRemovedSwitch = homeBaseRemovedSwitch;
        this.newAdminAppSetupSwitch = newAdminAppSetupSwitch;
        this.newDeviceOnNetworkSwitch = newDeviceOnNetworkSwitch;
        this.timeLimitReachedSwitch = timeLimitReachedSwitch;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
