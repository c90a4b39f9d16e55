/*
 * Holds the root ConstraintLayout, an AnchoredButton and a MaterialTextView of the notification
 * permission screen. There is no inflate or bind here, so the caller finds the views and passes
 * them in, and getRoot returns the root.
 */
package databinding;

import com.avast.android.ui.view.AnchoredButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the notification permission screen (NotificationPermissionActivity).
 */
public final class NotificationPermissionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AnchoredButton button;
    public final MaterialTextView description;

    public NotificationPermissionBinding(ConstraintLayout root, AnchoredButton button, MaterialTextView description) {
        this.root = root;
        this.button = button;
        this.description = description;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
