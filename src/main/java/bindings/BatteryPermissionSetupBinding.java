/*
 * Keeps the battery-optimization screen's views, passed in by its caller, as final fields. There
 * is no lookup here, and getRoot returns the root given first.
 */
package bindings;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the battery-optimization setup screen (BatteryPermissionSetupActivity).
 */
public final class BatteryPermissionSetupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button changeNowButton;
    public final TextView description;
    /**
     * Declared TextView, while changeNowButton is a Button.
     */
    public final TextView skipButton;
    public final TextView title;

    public BatteryPermissionSetupBinding(ConstraintLayout root, Button changeNowButton, TextView description, TextView skipButton, TextView title) {
        this.root = root;
        this.changeNowButton = changeNowButton;
        this.description = description;
        this.skipButton = skipButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
