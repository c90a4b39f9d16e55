/*
 * Holds a ConstraintLayout root and a single RecyclerView of list items, both supplied by the
 * caller. No lookup happens here, and getRoot hands back the stored root unchanged.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RootListBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView listItems;

    public RootListBinding2(ConstraintLayout rootView2, RecyclerView listItems) {
        this.rootView = rootView2;
        this.listItems = listItems;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
