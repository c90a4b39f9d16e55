/*
 * Holds two parallel option blocks, first and second, plus the screen's title description and its
 * single button. Each block is made of a container, an image, a title, a detail text and a radio
 * button. The detail fields are named differently, firstDetailTextView and secondDetail, yet both
 * are TextViews in the same role. The binding keeps no selection state; which radio button is
 * checked is held by the views themselves.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the two-option chooser screen: two selectable containers, each with image, title, detail and radio button, a description and a button. */
public final class DoubleChooserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout firstContainer;
    @NonNull
    public final TextView firstDetailTextView;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final TextView firstTitle;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final TextView secondDetail;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final RadioButton secondRadioButton;
    @NonNull
    public final TextView secondTitle;
    @NonNull
    public final TextView titleDescription;

    /**
     * Thirteen views in a fixed order. Because both blocks repeat the same types, passing the
     * first block's views in the second block's slots compiles and silently swaps the two options.
     */
    public DoubleChooserBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull ConstraintLayout firstContainer, @NonNull TextView firstDetailTextView, @NonNull ImageView firstImageView, @NonNull RadioButton firstRadioButton, @NonNull TextView firstTitle, @NonNull ConstraintLayout secondContainer, @NonNull TextView secondDetail, @NonNull ImageView secondImageView, @NonNull RadioButton secondRadioButton, @NonNull TextView secondTitle, @NonNull TextView titleDescription) {
        this.rootView = rootView;
        this.button = button;
        this.firstContainer = firstContainer;
        this.firstDetailTextView = firstDetailTextView;
        this.firstImageView = firstImageView;
        this.firstRadioButton = firstRadioButton;
        this.firstTitle = firstTitle;
        this.secondContainer = secondContainer;
        this.secondDetail = secondDetail;
        this.secondImageView = secondImageView;
        this.secondRadioButton = secondRadioButton;
        this.secondTitle = secondTitle;
        this.titleDescription = titleDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the outer rootView, not either option container.
        return rootView;
    }
}
