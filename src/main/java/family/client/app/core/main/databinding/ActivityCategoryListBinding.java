/*
 * Holds the category list screen's views in final fields set once in the constructor, so the click
 * listeners and load consumers reach every view through the activity's single binding object. The
 * empty-state and toolbar includes arrive as their own holders rather than as flat fields. getRoot
 * returns the outer ConstraintLayout with its own type, so callers need no cast.
 */
package family.client.app.core.main.databinding;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;

/**
 * Views of activity_parental_control_category_list (ParentalControlCategoryListActivity). The screen looks them up itself and builds this holder.
 */
public final class ActivityCategoryListBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * CategoryLoadSuccessConsumer scrolls this list back to position 0 when the previous level was
     * None.
     */
    public final RecyclerView categoryListRecyclerView;
    public final EmptyCategoryFilterBinding emptyCategoryFilter;
    /**
     * CategoryLoadSuccessConsumer sets enabled to its userChoice flag after each load, so a first
     * load leaves the button off.
     */
    public final DrawableAlignedButton filterContinueButton;
    public final Button filterLevelNone;
    public final Button filterLevelPreTeen;
    public final Button filterLevelTeen;
    public final Button filterLevelYoungChild;
    public final ToolbarBinding toolbar;

    public ActivityCategoryListBinding(ConstraintLayout root, RecyclerView categoryListRecyclerView, EmptyCategoryFilterBinding emptyCategoryFilter, DrawableAlignedButton filterContinueButton, Button filterLevelNone, Button filterLevelPreTeen, Button filterLevelTeen, Button filterLevelYoungChild, ToolbarBinding toolbar) {
        this.root = root;
        this.categoryListRecyclerView = categoryListRecyclerView;
        this.emptyCategoryFilter = emptyCategoryFilter;
        this.filterContinueButton = filterContinueButton;
        this.filterLevelNone = filterLevelNone;
        this.filterLevelPreTeen = filterLevelPreTeen;
        this.filterLevelTeen = filterLevelTeen;
        this.filterLevelYoungChild = filterLevelYoungChild;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
