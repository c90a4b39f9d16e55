/*
 * Bundles the views of the physical-activity permission screen, handed in by its caller, behind
 * final fields. The constructor only stores them, and getRoot returns the root.
 */
package bindings;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the physical-activity permission screen (ActivityRecognitionPermissionActivity): its two
 * buttons and two texts.
 */
public final class ActivityRecognitionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button allowNowButton;
    public final TextView descriptionView;
    /**
     * Declared TextView, not Button like allowNowButton, so code that needs Button methods on it
     * must cast.
     */
    public final TextView setLaterButton;
    public final TextView titleTextView;

    public ActivityRecognitionBinding(ConstraintLayout root, Button allowNowButton, TextView descriptionView, TextView setLaterButton, TextView titleTextView) {
        this.root = root;
        this.allowNowButton = allowNowButton;
        this.descriptionView = descriptionView;
        this.setLaterButton = setLaterButton;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
