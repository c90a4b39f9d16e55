package databinding;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_offtimes (OffTimesActivity). The screen looks them up itself and builds this holder.
 */
public final class ActivityOfftimesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button addNewButton;
    public final RecyclerView recyclerView;
    /** Snackbars are anchored above the add button, the bottom-most view of the screen. */
    public final Button snackbarAnchor;

    public ActivityOfftimesBinding(ConstraintLayout root, Button addNewButton, RecyclerView recyclerView) {
        this.root = root;
        this.addNewButton = addNewButton;
        this.recyclerView = recyclerView;
        this.snackbarAnchor = addNewButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
