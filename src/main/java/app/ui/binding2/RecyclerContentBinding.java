/*
 * Pairs a ConstraintLayout root with one RecyclerView. getRoot returns the root, and the list is
 * exposed as a final field for adapters and layout managers.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerContentBinding implements ViewBinding {
    public final RecyclerView recyclerList;
    public final ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public RecyclerContentBinding(ConstraintLayout rootLayout, RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
    }
}
