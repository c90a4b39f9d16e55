/*
 * Holds the views of the compound explanation view: title and description texts, a continue button
 * and a skip text, two image views (one of them circular), a FrameLayout image container and a
 * Guideline. The constructor stores them as given and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Views of view_compound_explanation (ExplanationView), which looks them up and builds this holder.
 */
public final class ExplanationViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Guideline buttonGuideline;
    public final CircularImageView circularImageView;
    public final DrawableAlignedButton continueButton;
    public final TextView descriptionTextView;
    public final ImageView imageView;
    public final TextView skipButton;
    public final TextView titleTextView;
    public final FrameLayout imageContainer;

    /**
     * imageContainer comes last rather than in field order, and descriptionTextView, skipButton
     * and titleTextView are all TextViews, so callers must match this exact sequence; a mix-up
     * compiles without complaint.
     */
    public ExplanationViewBinding(ConstraintLayout root, Guideline buttonGuideline, CircularImageView circularImageView, DrawableAlignedButton continueButton, TextView descriptionTextView, ImageView imageView, TextView skipButton, TextView titleTextView, FrameLayout imageContainer) {
        this.root = root;
        this.buttonGuideline = buttonGuideline;
        this.circularImageView = circularImageView;
        this.continueButton = continueButton;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.skipButton = skipButton;
        this.titleTextView = titleTextView;
        this.imageContainer = imageContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
