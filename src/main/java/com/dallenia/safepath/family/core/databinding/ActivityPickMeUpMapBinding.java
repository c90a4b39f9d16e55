/*
 * Inflates or wraps the activity_pick_me_up_map layout and keeps its root plus three required
 * child views: a map container, an image view and a button. inflate always ends in bind, which
 * looks the views up in a fixed order, throws for the first one missing, and otherwise builds the
 * binding. The root and the map field are both FrameLayouts, and bind always gives them different
 * objects because only children are searched.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * Views of activity_pick_me_up_map (PickMeUpMapActivity).
 */
public final class ActivityPickMeUpMapBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * A child container with id map, separate from root even though both are FrameLayouts.
     */
    public final FrameLayout map;
    public final ImageView mapStyleImageView;
    public final Button directionsButton;

    public ActivityPickMeUpMapBinding(FrameLayout root, FrameLayout map, ImageView mapStyleImageView, Button directionsButton) {
        this.root = root;
        this.map = map;
        this.mapStyleImageView = mapStyleImageView;
        this.directionsButton = directionsButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityPickMeUpMapBinding inflate(LayoutInflater inflater) {
        // Without a parent the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityPickMeUpMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; with attachToParent true the parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_pick_me_up_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    public static ActivityPickMeUpMapBinding bind(View rootView) {
        // Holds the id being looked up, so the exception names the view that failed.
        int id;
        // Lookups run map, style image, directions button. A layout without the button passes the
        // first two and throws naming directions_button.
        id = R.id.map;
        FrameLayout map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
            throw missing(rootView, id);
        }
        id = R.id.map_style_image_view;
        ImageView mapStyleImageView = ViewBindings.findChildViewById(rootView, id);
        if (mapStyleImageView == null) {
            throw missing(rootView, id);
        }
        id = R.id.directions_button;
        Button directionsButton = ViewBindings.findChildViewById(rootView, id);
        if (directionsButton == null) {
            throw missing(rootView, id);
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityPickMeUpMapBinding((FrameLayout) rootView, map, mapStyleImageView, directionsButton);
    }

    /**
     * Builds the exception rather than throwing it, so bind's throw statements end each failing
     * branch.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
