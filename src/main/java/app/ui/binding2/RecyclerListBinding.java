/*
 * View binding for a ConstraintLayout root with a title and a RecyclerView list. The constructor
 * always sets variant to 0, and both switch statements return rootView on every branch, so getRoot
 * and getRootLayout give the same object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    // layout variant this binding was created for
    public final int variant;
    public final RecyclerView list;
    public final TextView title;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * There is no variant parameter, so every instance built here has variant 0.
     */
    public RecyclerListBinding(ConstraintLayout rootView, TextView title, RecyclerView list) {
        this.variant = 0;
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }
}
