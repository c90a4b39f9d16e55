/*
 * Holds the views of one category row. The constructor stores the six given views, and getRoot
 * returns rootLayout, the outer layout. The state button is itself a ConstraintLayout,
 * stateConstraintLayout, while its label is the separate stateTextView. Restyling the button and
 * changing its text therefore touch two different views.
 */
package app.ui.binding2;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of a parental control category row: icon, name, description and the state button with its text. */
public final class PlatformCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final CircularImageView iconImageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ConstraintLayout stateConstraintLayout;
    @NonNull
    public final TextView stateTextView;

    /**
     * The non-null annotations are not enforced here. Every argument is stored as passed.
     */
    public PlatformCategoryBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView descriptionTextView, @NonNull CircularImageView iconImageView, @NonNull TextView nameTextView, @NonNull ConstraintLayout stateConstraintLayout, @NonNull TextView stateTextView) {
        this.rootLayout = rootLayout;
        this.descriptionTextView = descriptionTextView;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
        this.stateConstraintLayout = stateConstraintLayout;
        this.stateTextView = stateTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
