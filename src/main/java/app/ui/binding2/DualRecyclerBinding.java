/*
 * Holds two RecyclerViews and a variant number. The first list is itself the root view, so getRoot
 * and getFirstList return firstList for every variant, and secondList is reachable only through
 * its field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    // Which of the layouts sharing this binding was bound.
    public final int variant;

    public final RecyclerView getFirstList() {
        switch (this.variant) {
            case 0:
                return this.firstList;
            default:
                return this.firstList;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getFirstList();
            default:
                return getFirstList();
        }
    }

    /**
     * The variant is stored, but no branch in this class changes its result.
     */
    public DualRecyclerBinding(RecyclerView firstList, RecyclerView secondList, int i) {
        this.variant = i;
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
