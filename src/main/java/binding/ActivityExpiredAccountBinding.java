/*
 * Wraps the inflated expired-account layout so the screen reaches its three text views by field
 * instead of by id lookup. Both inflate overloads build the view tree and pass it to bind, which
 * finds each view under the root and hands them all to the constructor. A caller that already
 * holds an inflated view can call bind directly. The fields never change after construction, and
 * instances share no state.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_expired_account.xml: holds its root and the views the screen uses.
 */
public final class ActivityExpiredAccountBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which narrows ViewBinding's View return type
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Filled from the view with id expired_account_subtitle_text_view, so renaming the field
     * leaves the layout lookup unchanged.
     */
    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView moreDetailsTextView;

    public ActivityExpiredAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionTextView, @NonNull TextView subtitleTextView, @NonNull TextView moreDetailsTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.subtitleTextView = subtitleTextView;
        this.moreDetailsTextView = moreDetailsTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpiredAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpiredAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that the parent's layout parameters
        // still apply to the root. Attaching is then done by hand, so bind always gets the
        // layout's own root rather than the parent. A true attachToParent needs a non-null parent,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_expired_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityExpiredAccountBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so the error message names whichever view
        // was absent. Lookups run in field order, and the first missing view stops the bind.
        int id = 0;
        id = R.id.description_text_view;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.expired_account_subtitle_text_view;
        TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.more_details_text_view;
        TextView moreDetailsTextView = ViewBindings.findChildViewById(rootView, id);
        if (moreDetailsTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityExpiredAccountBinding((ConstraintLayout) rootView, descriptionTextView, subtitleTextView, moreDetailsTextView);
    }
}
