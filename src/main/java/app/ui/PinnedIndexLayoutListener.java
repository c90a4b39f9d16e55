/*
 * Keeps a pinned index label in step with a RecyclerView: on each layout change of the view it
 * listens to, it asks the pinned index view's controller to update the label for the list.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.component.PinnedIndexView;

import java.util.Objects;

public final class PinnedIndexLayoutListener implements View.OnLayoutChangeListener {
    public final PinnedIndexView pinnedIndexView;
    public final RecyclerView recyclerView;

    public PinnedIndexLayoutListener(PinnedIndexView pinnedIndexView, RecyclerView recyclerView) {
        this.pinnedIndexView = pinnedIndexView;
        this.recyclerView = recyclerView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PinnedIndexView this$0 = this.pinnedIndexView;
        RecyclerView list = this.recyclerView;
        IndexHeaderUpdater indexHeaderUpdater = this$0.indexListController;
        // Throws a NullPointerException if a layout pass happens before the controller has been
        // assigned.
        Objects.requireNonNull(indexHeaderUpdater);
        // Passes the stored list rather than the view whose layout changed, with a fixed 0.0f
        // second argument.
        indexHeaderUpdater.updateLabel(list, 0.0f);
    }
}
