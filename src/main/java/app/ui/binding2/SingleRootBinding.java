package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout that exposes only its root ConstraintLayout.
 */
public final class SingleRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SingleRootBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
        findNamedViews();
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Looked up by id (root_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup rootLayout;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View rootLayoutView = namedRoot.findViewById(app.resources4.ViewIds.root_layout);
        rootLayout = rootLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) rootLayoutView : null;
    }
}
