/*
 * Wraps the views of activity_choose_avatar as typed fields: a title, two avatar image views, a
 * tab layout and a view pager. inflate builds the layout and passes its root to bind, which
 * requires all five children and only then constructs the binding. getRoot returns the root that
 * bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dallenia.safepath.family.core.R;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * View binding for the layout activity_choose_avatar.xml: holds its root and the views the screen uses.
 */
public final class ActivityChooseAvatarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final CircularImageView avatarImageView;

    @NonNull
    public final ImageView degradedAvatarImageView;

    @NonNull
    public final TabLayout avatarsTabLayout;

    @NonNull
    public final ViewPager avatarsViewPager;

    /**
     * Stores the views as given without checking them; instances built through bind have every
     * field non-null.
     */
    public ActivityChooseAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextView, @NonNull CircularImageView avatarImageView, @NonNull ImageView degradedAvatarImageView, @NonNull TabLayout avatarsTabLayout, @NonNull ViewPager avatarsViewPager) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.avatarImageView = avatarImageView;
        this.degradedAvatarImageView = degradedAvatarImageView;
        this.avatarsTabLayout = avatarsTabLayout;
        this.avatarsViewPager = avatarsViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the result is left unattached, and the caller must place getRoot in its
        // own hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout's root, not
        // parent, which is what bind expects; addView below attaches it when asked.
        View root = inflater.inflate(R.layout.activity_choose_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityChooseAvatarBinding bind(@NonNull View rootView) {
        // The initial 0 is overwritten before any lookup, so every message names an id that was
        // actually looked up.
        int id = 0;
        // Lookups run in this order and stop at the first missing view, so only the earliest
        // missing one is reported. For example, with both avatar_image_view and avatars_view_pager
        // absent, the message names avatar_image_view.
        id = R.id.title_text_view;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.avatar_image_view;
        CircularImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
        if (avatarImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.degraded_avatar_image_view;
        ImageView degradedAvatarImageView = ViewBindings.findChildViewById(rootView, id);
        if (degradedAvatarImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.avatars_tab_layout;
        TabLayout avatarsTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (avatarsTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.avatars_view_pager;
        ViewPager avatarsViewPager = ViewBindings.findChildViewById(rootView, id);
        if (avatarsViewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast to ConstraintLayout means a layout whose root is another type fails here with
        // ClassCastException, after all five children were already found.
        return new ActivityChooseAvatarBinding((ConstraintLayout) rootView, titleTextView, avatarImageView, degradedAvatarImageView, avatarsTabLayout, avatarsViewPager);
    }
}
