/*
 * Collects the views of one category row: name, description, a chevron, and a separate state area
 * made of stateConstraintLayout with stateTextView inside. The row has two ConstraintLayouts: root
 * covers the whole row and is what getRoot returns, and the other covers only the state area.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of a parental-control category row that shows the category's state and opens the state sheet. */
public final class CategoryStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView chevronImageView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ConstraintLayout stateConstraintLayout;
    @NonNull
    public final TextView stateTextView;

    /**
     * Three TextViews with different roles arrive next to each other, so their order here decides
     * which text goes to the name, the description and the state.
     */
    public CategoryStateBinding(@NonNull ConstraintLayout root, @NonNull ImageView chevronImageView, @NonNull TextView descriptionTextView, @NonNull TextView nameTextView, @NonNull ConstraintLayout stateConstraintLayout, @NonNull TextView stateTextView) {
        this.root = root;
        this.chevronImageView = chevronImageView;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
        this.stateConstraintLayout = stateConstraintLayout;
        this.stateTextView = stateTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
