/*
 * Holds six views of one screen: a root ConstraintLayout, two nested bindings (an
 * AppbarTabsBinding and an ActionRowBinding), a RecyclerView, the ConstraintLayout around it and a
 * SwipeRefreshLayout. The class has no inflate or bind of its own, so the caller must find each
 * view first, and getRoot returns the root ConstraintLayout.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that NorneZoActivity inflates; the activity looks them up one by one and
 * builds this holder.
 */
public final class InternetHistoryBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final b8.AppbarTabsBinding header;
    public final app.ui.binding2.ActionRowBinding degraded;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final androidx.constraintlayout.widget.ConstraintLayout listParent;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Stores each argument as given with no null check, so a view the caller failed to find stays
     * null in its field.
     */
    public InternetHistoryBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, b8.AppbarTabsBinding header, app.ui.binding2.ActionRowBinding degraded, androidx.recyclerview.widget.RecyclerView list, androidx.constraintlayout.widget.ConstraintLayout listParent, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.header = header;
        this.degraded = degraded;
        this.list = list;
        this.listParent = listParent;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
