/*
 * Keeps six references in public final fields that are set once in the constructor, so the
 * activity reads the views directly without further lookups; getRoot returns the constraint layout
 * passed in first, which is what the ViewBinding contract asks for.
 */
package com.dallenia.safepath.family.core.activity.renletra;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that RenleTraActivity inflates; the activity looks them up one by one and
 * builds this holder.
 */
public final class ActivityRenleTraBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Unlike the other fields, this is a nested binding object rather than a view, so the app
     * bar's own views are reached through it.
     */
    public final b8.AppbarTabsBinding appbar;
    public final androidx.recyclerview.widget.RecyclerView usageDataRecyclerView;
    public final android.widget.ViewFlipper usageDataViewFlipper;
    public final android.widget.TextView usageSummaryTextView;
    public final com.google.android.material.tabs.TabLayout usageTimeValueTabs;

    public ActivityRenleTraBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, b8.AppbarTabsBinding appbar, androidx.recyclerview.widget.RecyclerView usageDataRecyclerView, android.widget.ViewFlipper usageDataViewFlipper, android.widget.TextView usageSummaryTextView, com.google.android.material.tabs.TabLayout usageTimeValueTabs) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.usageDataRecyclerView = usageDataRecyclerView;
        this.usageDataViewFlipper = usageDataViewFlipper;
        this.usageSummaryTextView = usageSummaryTextView;
        this.usageTimeValueTabs = usageTimeValueTabs;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
