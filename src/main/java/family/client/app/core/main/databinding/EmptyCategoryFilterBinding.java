/*
 * Holds the views of the category list's empty state, which the screen reaches through
 * ActivityCategoryListBinding.emptyCategoryFilter. All five fields are final and set once in the
 * constructor, which stores each argument as given without checks. emptyListContainer is kept
 * apart from root, so callers can address the container and the include's root separately even
 * though both are ConstraintLayouts.
 */
package family.client.app.core.main.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the empty_category_filter include of activity_parental_control_category_list. The screen looks them up itself and builds this holder.
 */
public final class EmptyCategoryFilterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout emptyListContainer;
    public final TextView emptyListContainerDescription;
    public final ImageView emptyListContainerImageView;
    public final TextView emptyListContainerTitle;

    public EmptyCategoryFilterBinding(ConstraintLayout root, ConstraintLayout emptyListContainer, TextView emptyListContainerDescription, ImageView emptyListContainerImageView, TextView emptyListContainerTitle) {
        this.root = root;
        this.emptyListContainer = emptyListContainer;
        this.emptyListContainerDescription = emptyListContainerDescription;
        this.emptyListContainerImageView = emptyListContainerImageView;
        this.emptyListContainerTitle = emptyListContainerTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
