/*
 * Wraps the views of activity_add_member_profile as typed fields. inflate builds the layout and
 * passes its root to bind, which finds the four required children under it in order and only then
 * constructs the binding. The network error area is an included layout, so it is held as its own
 * NetworkErrorLayoutBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_add_member_profile.xml: the scrolling list of profile types
 * and, in its place when loading fails, the network error layout.
 */
public final class ActivityAddMemberProfileBinding implements ViewBinding {

    /**
     * This field can only be reached through getRoot. bind casts the root to FrameLayout, so a
     * layout with another root type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView nestedScrollViewContainer;

    @NonNull
    public final NetworkErrorLayoutBinding networkErrorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    public ActivityAddMemberProfileBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nestedScrollViewContainer,
            @NonNull NetworkErrorLayoutBinding networkErrorLayout, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.nestedScrollViewContainer = nestedScrollViewContainer;
        this.networkErrorLayout = networkErrorLayout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddMemberProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the inflated root itself rather than
        // parent; attaching is done afterwards with addView.
        View root = inflater.inflate(R.layout.activity_add_member_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityAddMemberProfileBinding bind(@NonNull View rootView) {
        // Each nested check sets id before its lookup, so the throw below names the first child
        // that was not found. For example, if the container and the error layout are found but
        // recycler_view is missing, id is left at R.id.recycler_view.
        int id = R.id.nested_scroll_view_container;
        NestedScrollView nestedScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (nestedScrollViewContainer != null) {
            id = R.id.network_error_layout;
            View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorLayout != null) {
                // The error layout's own views are looked up under its root here, before the
                // remaining lookups of this layout run.
                NetworkErrorLayoutBinding networkErrorLayoutBinding = NetworkErrorLayoutBinding.bind(networkErrorLayout);
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new ActivityAddMemberProfileBinding((FrameLayout) rootView, nestedScrollViewContainer,
                                networkErrorLayoutBinding, recyclerView, title);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null, since a full match returns
        // above.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
