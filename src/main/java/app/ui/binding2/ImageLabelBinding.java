package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {
    // layout variant this binding was created for
    public final int variant;
    public final ConstraintLayout layoutBackground;
    public final TextView title;
    /**
     * Typed View, not ConstraintLayout, and kept apart from layoutBackground. getRoot returns this
     * view for every variant, never layoutBackground.
     */
    public final View rootView;

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public final ImageView image;
    /** The error section's icon and text (the state binder's error variant) under the names its callers use. */
    public final ImageView viewErrorImageView;
    public final TextView errorTextView;

    /**
     * variant is the caller's int, stored without a range check.
     */
    /** The section's container, icon and label under the names the state binders use. */
    public ConstraintLayout getContainer() {
        return layoutBackground;
    }

    public ImageView getIcon() {
        return image;
    }

    public TextView getLabel() {
        return title;
    }

    public ImageLabelBinding(View rootView, ConstraintLayout layoutBackground, ImageView image, TextView title, int i) {
        this.variant = i;
        this.rootView = rootView;
        this.layoutBackground = layoutBackground;
        this.image = image;
        this.title = title;
        this.viewErrorImageView = image;
        this.errorTextView = title;
    }
}
