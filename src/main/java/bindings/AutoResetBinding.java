/*
 * Groups the auto-reset screen's views, supplied by its caller, into final fields. The constructor
 * stores them unchecked, and getRoot returns the root.
 */
package bindings;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the auto-reset (unused-app permissions) screen (AutoResetPermissionActivity).
 */
public final class AutoResetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button allowNowButton;
    public final TextView description;
    /**
     * Typed TextView rather than Button, unlike allowNowButton, so only TextView methods are
     * available through this field.
     */
    public final TextView doNotShowAgainButton;
    public final TextView title;

    public AutoResetBinding(ConstraintLayout root, Button allowNowButton, TextView description, TextView doNotShowAgainButton, TextView title) {
        this.root = root;
        this.allowNowButton = allowNowButton;
        this.description = description;
        this.doNotShowAgainButton = doNotShowAgainButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
