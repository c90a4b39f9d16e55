/*
 * Holds the views of the drive-permissions layout as final fields, so the screen reaches each
 * button without looking it up again: one root ConstraintLayout, ten buttons and one text view.
 * The constructor takes every view already found and only stores it. getRoot hands back that
 * stored root.
 */
package app.family.core.shared.main.databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_drive_permissions. */
public final class ActivityDrivePermissionsBinding implements ViewBinding {
    /**
     * The view getRoot returns; no other member reads it.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button activityRecognitionButton;
    @NonNull public final Button backgroundRestrictionButton;
    @NonNull public final Button batteryOptimizationButton;
    /**
     * The only field that is not a button, and nothing in this class ever writes text to it.
     */
    @NonNull public final TextView enabledTextView;
    @NonNull public final Button googlePlaySettingsButton;
    @NonNull public final Button locationPermissionButton;
    @NonNull public final Button locationSettingsButton;
    @NonNull public final Button onePlusButton;
    @NonNull public final Button overlayButton;
    @NonNull public final Button powerSaveModeButton;
    @NonNull public final Button wifiScanningButton;

    public ActivityDrivePermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button activityRecognitionButton,
            @NonNull Button backgroundRestrictionButton, @NonNull Button batteryOptimizationButton,
            @NonNull TextView enabledTextView, @NonNull Button googlePlaySettingsButton,
            @NonNull Button locationPermissionButton, @NonNull Button locationSettingsButton,
            @NonNull Button onePlusButton, @NonNull Button overlayButton, @NonNull Button powerSaveModeButton,
            @NonNull Button wifiScanningButton) {
        this.rootView = rootView;
        this.activityRecognitionButton = activityRecognitionButton;
        this.backgroundRestrictionButton = backgroundRestrictionButton;
        this.batteryOptimizationButton = batteryOptimizationButton;
        this.enabledTextView = enabledTextView;
        this.googlePlaySettingsButton = googlePlaySettingsButton;
        this.locationPermissionButton = locationPermissionButton;
        this.locationSettingsButton = locationSettingsButton;
        this.onePlusButton = onePlusButton;
        this.overlayButton = overlayButton;
        this.powerSaveModeButton = powerSaveModeButton;
        this.wifiScanningButton = wifiScanningButton;
    }

    /**
     * Returns the stored root, as the ViewBinding contract asks, and the same object on every
     * call.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
