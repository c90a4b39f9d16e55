/*
 * Holds the automatic assignment switch, the continue button and the ConstraintLayout root. The
 * constructor sets them once, and they are returned unchanged; getRoot gives the root to
 * ViewBinding callers.
 */
package app.ui.binding2;

import android.widget.Button;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the home base automatic device assignment screen: the switch and the continue button. */
public final class HomeBaseAutoAssignDevicesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This is a SwitchCompat, so callers read its state with isChecked and react to changes with
     * an OnCheckedChangeListener.
     */
    @NonNull
    public final SwitchCompat autoAssignSwitch;
    @NonNull
    public final Button continueButton;

    public HomeBaseAutoAssignDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat autoAssignSwitch, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.autoAssignSwitch = autoAssignSwitch;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
