package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that SecuritySettingsActivity inflates; the activity looks them up one by one and
 * builds this holder. variant tells which of the layouts sharing this holder was bound.
 */
public final class ActivitySecuritySettingsBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.view.View lockPinDividerView;
    public final androidx.appcompat.widget.SwitchCompat lockPinSwitch;
    public final app.binding.StatusToolbarBinding toolbar;
    public final int variant;

    public ActivitySecuritySettingsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View lockPinDividerView, androidx.appcompat.widget.SwitchCompat lockPinSwitch, app.binding.StatusToolbarBinding toolbar, int variant) {
        this.rootView = rootView;
        this.lockPinDividerView = lockPinDividerView;
        this.lockPinSwitch = lockPinSwitch;
        this.toolbar = toolbar;
        this.variant = variant;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
