/*
 * Wraps the join-invite app bar layout, whose only required view is a TabLayout. inflate loads
 * R.layout.join_invite_appbar and hands the root to bind, which finds the tabs or throws an
 * exception naming the missing id; getRoot returns the root LinearLayout. JoinInviteBinding also
 * calls bind directly on the included app bar view, so that path skips inflate.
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
import com.dallenia.safepath.family.core.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout join_invite_appbar.xml: holds its root and the views the screen uses.
 */
public final class JoinInviteAppbarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    public JoinInviteAppbarBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinInviteAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinInviteAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attachToParent true needs a non-null parent,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.join_invite_appbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static JoinInviteAppbarBinding bind(@NonNull View rootView) {
        // The starting value 0 is overwritten before the lookup, so the message thrown always
        // names R.id.tabs.
        int id = 0;
        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new JoinInviteAppbarBinding((LinearLayout) rootView, tabs);
    }
}
