/*
 * Wraps the join-invite screen: an included app bar, bound as a JoinInviteAppbarBinding, above a
 * ViewPager2. inflate loads R.layout.activity_join_invite and passes the root to bind. bind finds
 * the app bar view and binds it before it looks for the pager, and it throws an exception naming
 * the first missing id; getRoot returns the root LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_join_invite.xml: the app bar with the tabs over the pager
 * that holds the code and QR pages.
 */
public final class JoinInviteBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JoinInviteAppbarBinding appbar;

    @NonNull
    public final ViewPager2 viewPagerComponent;

    public JoinInviteBinding(@NonNull LinearLayout rootView, @NonNull JoinInviteAppbarBinding appbar, @NonNull ViewPager2 viewPagerComponent) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.viewPagerComponent = viewPagerComponent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true, addView is called
        // on parent, so it must not be null.
        View root = inflater.inflate(R.layout.activity_join_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static JoinInviteBinding bind(@NonNull View rootView) {
        int id = R.id.appbar;
        View appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            // Binding the app bar runs its own lookup of the tabs. If that lookup fails, its
            // exception names R.id.tabs, and the message at the end of this method is never
            // reached.
            JoinInviteAppbarBinding appbarBinding = JoinInviteAppbarBinding.bind(appbar);
            id = R.id.view_pager_component;
            ViewPager2 viewPagerComponent = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerComponent != null) {
                // Casts the root to LinearLayout, so any other root type throws
                // ClassCastException.
                return new JoinInviteBinding((LinearLayout) rootView, appbarBinding, viewPagerComponent);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
