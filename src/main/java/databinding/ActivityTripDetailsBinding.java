/*
 * Inflates or binds the trip details layout and collects its map buttons, the bottom-sheet scroll
 * view and the nested bottom-sheet binding into final fields. Two getters expose some of these
 * under second names. bind looks the children up in a fixed order inside a labelled block: the
 * first null breaks out to a single throw that names the id last tried, and only a full pass
 * reaches the constructor. The sheet is bound by delegating to
 * ActivityTripDetailsBottomSheetBinding.bind, whose own exceptions propagate out of this bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.R;

/** Views of activity_trip_details: the map buttons above the trip's bottom sheet; rootLayout is the root itself. */
public final class ActivityTripDetailsBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * bind passes the same root view for both root and rootLayout, so when built there the two
     * fields reference one object.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout floatingView;
    public final android.widget.ImageView mapStyleImageView;
    public final android.widget.ImageView mapRecenterImageView;
    public final androidx.core.widget.NestedScrollView bottomSheetNestedScrollView;
    /**
     * A binding rather than a view; bind builds it from the child with id
     * bottom_sheet_constraint_layout.
     */
    public final databinding.ActivityTripDetailsBottomSheetBinding bottomSheetConstraintLayout;

    public ActivityTripDetailsBinding(androidx.constraintlayout.widget.ConstraintLayout root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.LinearLayout floatingView, android.widget.ImageView mapStyleImageView, android.widget.ImageView mapRecenterImageView, androidx.core.widget.NestedScrollView bottomSheetNestedScrollView, databinding.ActivityTripDetailsBottomSheetBinding bottomSheetConstraintLayout) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.floatingView = floatingView;
        this.mapStyleImageView = mapStyleImageView;
        this.mapRecenterImageView = mapRecenterImageView;
        this.bottomSheetNestedScrollView = bottomSheetNestedScrollView;
        this.bottomSheetConstraintLayout = bottomSheetConstraintLayout;
    }

    public static ActivityTripDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, attachToParent must stay false, because true would call addView on null.
        return inflate(inflater, null, false);
    }

    public static ActivityTripDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so the parent only supplies
        // LayoutParams. With attachToParent true, the parent must be non-null.
        View view = inflater.inflate(R.layout.activity_trip_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Fails with the resource name of the first required view that is missing. */
    public static ActivityTripDetailsBinding bind(View rootView) {
        // Holds the id of the lookup in progress. Each step assigns it before searching, so when a
        // break reaches the throw, the message names exactly the view that was not found.
        int id = 0;
        // A labelled block used as a jump target: each break missing skips the remaining lookups
        // and the return, landing on the throw below.
        missing: {
            id = R.id.floating_view;
            android.widget.LinearLayout floatingView = ViewBindings.findChildViewById(rootView, id);
            if (floatingView == null) break missing;
            id = R.id.map_style_image_view;
            android.widget.ImageView mapStyleImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapStyleImageView == null) break missing;
            id = R.id.map_recenter_image_view;
            android.widget.ImageView mapRecenterImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapRecenterImageView == null) break missing;
            id = R.id.bottom_sheet_nested_scroll_view;
            androidx.core.widget.NestedScrollView bottomSheetNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetNestedScrollView == null) break missing;
            id = R.id.bottom_sheet_constraint_layout;
            View bottomSheetConstraintLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetConstraintLayoutView == null) break missing;
            // Delegates to the sheet's own bind. If one of the sheet's children is missing, that
            // call throws its own exception naming the sheet's view rather than any id here.
            databinding.ActivityTripDetailsBottomSheetBinding bottomSheetConstraintLayout = databinding.ActivityTripDetailsBottomSheetBinding.bind(bottomSheetConstraintLayoutView);
            // rootView is cast twice, once for root and once for rootLayout.
            return new ActivityTripDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, floatingView, mapStyleImageView, mapRecenterImageView, bottomSheetNestedScrollView, bottomSheetConstraintLayout);
        }
        // Reached only through a break. For example, if map_recenter_image_view is absent, id
        // still holds that id and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /** The floating map button the sheet lifts over (the map style button, first in floatingView). */
    public android.widget.ImageView getFloatingImage() {
        // Returns the same object as the mapStyleImageView field, so either name reaches the one
        // view.
        return mapStyleImageView;
    }

    /** The bottom sheet's own binding, under the name the sheet listeners read. */
    public databinding.ActivityTripDetailsBottomSheetBinding getBottomSheet() {
        // Same object as the bottomSheetConstraintLayout field.
        return bottomSheetConstraintLayout;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
