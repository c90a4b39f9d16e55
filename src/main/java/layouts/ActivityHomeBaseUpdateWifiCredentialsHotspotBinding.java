/*
 * Inflates the hotspot screen's layout, or binds a tree that is already inflated, and holds the
 * root and four text views. Each inflate call goes through bind, which looks up every view by id
 * and fails on the first one that is missing. The constructor only stores what bind hands it, so
 * callers normally use inflate or bind rather than calling it directly.
 */
package layouts;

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
 * View binding for the layout activity_home_base_update_wifi_credentials_hotspot.xml: holds its root and the views the screen uses.
 */
public final class ActivityHomeBaseUpdateWifiCredentialsHotspotBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the root view to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView copyTextView;

    @NonNull
    public final TextView helpTextView;

    @NonNull
    public final TextView hotspotTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Stores the views as given; bind has already checked each one for null.
     */
    public ActivityHomeBaseUpdateWifiCredentialsHotspotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyTextView, @NonNull TextView helpTextView, @NonNull TextView hotspotTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.copyTextView = copyTextView;
        this.helpTextView = helpTextView;
        this.hotspotTextView = hotspotTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBaseUpdateWifiCredentialsHotspotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to its
        // own view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBaseUpdateWifiCredentialsHotspotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root itself afterwards; the parent
        // is still passed so the root's layout params come from it. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_home_base_update_wifi_credentials_hotspot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityHomeBaseUpdateWifiCredentialsHotspotBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the exception message names it; the lookups
        // run in order and only the first missing view is reported.
        int id = 0;
        id = R.id.copy_text_view;
        TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
        if (copyTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.help_text_view;
        TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
        if (helpTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.hotspot_text_view;
        TextView hotspotTextView = ViewBindings.findChildViewById(rootView, id);
        if (hotspotTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title_text_view;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ActivityHomeBaseUpdateWifiCredentialsHotspotBinding((ConstraintLayout) rootView, copyTextView, helpTextView, hotspotTextView, titleTextView);
    }
}
