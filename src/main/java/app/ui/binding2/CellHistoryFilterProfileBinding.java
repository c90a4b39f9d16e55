/*
 * Binds one profile cell of the history filter in one of two ways: through the constructor with
 * views already found, or through bind, which looks up the avatar and the name inside an inflated
 * cell. The lookups run in layout order and stop at the first view that is not found, throwing a
 * NullPointerException that names that view's resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.R;

/** Binding of cell_history_filter_profile, one profile of the history filter: avatar and name. */
public final class CellHistoryFilterProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CircularImageView filterImageView;
    @NonNull
    public final TextView filterTextView;

    public CellHistoryFilterProfileBinding(@NonNull LinearLayout root, @NonNull CircularImageView filterImageView, @NonNull TextView filterTextView) {
        this.root = root;
        this.filterImageView = filterImageView;
        this.filterTextView = filterTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated cell_history_filter_profile; throws when one of its views is missing. */
    @NonNull
    public static CellHistoryFilterProfileBinding bind(@NonNull View rootView) {
        // findChildViewById searches only the children of rootView, so rootView must be the cell's
        // own root and not an enclosing list.
        CircularImageView filterImageView = ViewBindings.findChildViewById(rootView, R.id.filter_image_view);
        if (filterImageView == null) {
            throw missing(rootView, R.id.filter_image_view);
        }
        TextView filterTextView = ViewBindings.findChildViewById(rootView, R.id.filter_text_view);
        if (filterTextView == null) {
            throw missing(rootView, R.id.filter_text_view);
        }
        // The cast expects the layout's root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        return new CellHistoryFilterProfileBinding((LinearLayout) rootView, filterImageView, filterTextView);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw and the compiler
     * sees that the branch ends.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
