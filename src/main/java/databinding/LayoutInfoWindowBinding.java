package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of view_info_window, the info window shown over a trip event marker. TripMarker looks
 * them up itself and builds this holder; variant records which caller built it.
 */
public final class LayoutInfoWindowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView arrowImageView;
    public final ImageView closeButton;
    public final ConstraintLayout container;
    public final TextView descriptionTextView;
    public final TextView titleTextView;
    public final int variant;

    public LayoutInfoWindowBinding(ConstraintLayout root, ImageView arrowImageView, ImageView closeButton,
            ConstraintLayout container, TextView descriptionTextView, TextView titleTextView, int variant) {
        this.root = root;
        this.arrowImageView = arrowImageView;
        this.closeButton = closeButton;
        this.container = container;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
        this.variant = variant;
    }

    public ConstraintLayout getConstraintLayout() {
        return root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
