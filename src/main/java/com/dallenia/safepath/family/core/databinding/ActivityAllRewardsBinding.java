/*
 * Binds the views of the activity_all_rewards layout, the all-rewards list. Both inflate overloads
 * inflate the layout and hand its root to bind, which finds the recycler view by id and wraps it
 * with the root; getRoot gives that root back.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * Views of activity_all_rewards (AllRewardsActivity).
 */
public final class ActivityAllRewardsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerViewAllRewards;

    public ActivityAllRewardsBinding(LinearLayout root, RecyclerView recyclerViewAllRewards) {
        this.root = root;
        this.recyclerViewAllRewards = recyclerViewAllRewards;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAllRewardsBinding inflate(LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given layout params from one.
        return inflate(inflater, null, false);
    }

    public static ActivityAllRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand afterwards, so attachToParent true with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_all_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    public static ActivityAllRewardsBinding bind(View rootView) {
        int id;
        id = R.id.recycler_view_all_rewards;
        RecyclerView recyclerViewAllRewards = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewAllRewards == null) {
            // A layout without this id fails here rather than later at first use of the field.
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new ActivityAllRewardsBinding((LinearLayout) rootView, recyclerViewAllRewards);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
