/*
 * Keeps the root and the two text views of a numbered row together, so code filling a row reaches
 * the number and its description without lookups. The constructor stores the three views as given,
 * and getRoot returns the stored root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds layout numbered_row_item: a ConstraintLayout root holding the number and its
 * description. getRoot always returns that root.
 */
public final class NumberedRowItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView numberDescriptionTextView;
    public final MaterialTextView numberTextView;

    public NumberedRowItemBinding(ConstraintLayout rootView, MaterialTextView numberDescriptionTextView, MaterialTextView numberTextView) {
        this.rootView = rootView;
        this.numberDescriptionTextView = numberDescriptionTextView;
        this.numberTextView = numberTextView;
    }

    /**
     * Declared to return plain View, unlike the covariant getRoot of the other bindings here.
     * Callers that need the ConstraintLayout read rootView instead.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
