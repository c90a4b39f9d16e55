/*
 * Inflates or wraps the activity_home_base_choose_wifi layout and keeps its five required child
 * views as fields. Both inflate overloads end in bind, which looks each view up under the root in
 * a fixed order and stops at the first one that is missing. The constructor only stores what it is
 * given. The resulting binding holds no other state, and its root is only reachable through
 * getRoot.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_home_base_choose_wifi.xml: holds its root and the views the screen uses.
 */
public final class ActivityHomeBaseChooseWifiBinding implements ViewBinding {

    /**
     * Private, unlike the child views; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView homeBaseChooseWifiTitle;

    @NonNull
    public final TextView homeBaseChooseWifiDescription2;

    @NonNull
    public final ImageView homeBaseDegradedImage;

    @NonNull
    public final TextView homeBaseDegradedDescription;

    @NonNull
    public final RecyclerView homeBaseWifiList;

    public ActivityHomeBaseChooseWifiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homeBaseChooseWifiTitle, @NonNull TextView homeBaseChooseWifiDescription2, @NonNull ImageView homeBaseDegradedImage, @NonNull TextView homeBaseDegradedDescription, @NonNull RecyclerView homeBaseWifiList) {
        this.rootView = rootView;
        this.homeBaseChooseWifiTitle = homeBaseChooseWifiTitle;
        this.homeBaseChooseWifiDescription2 = homeBaseChooseWifiDescription2;
        this.homeBaseDegradedImage = homeBaseDegradedImage;
        this.homeBaseDegradedDescription = homeBaseDegradedDescription;
        this.homeBaseWifiList = homeBaseWifiList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes from the XML have no parent to
     * build layout params for and are not applied until the view is added somewhere.
     */
    @NonNull
    public static ActivityHomeBaseChooseWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root rather than
     * the parent. The root is then added by hand when attachToParent is true; passing true with a
     * null parent ends in a NullPointerException at addView.
     */
    @NonNull
    public static ActivityHomeBaseChooseWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_base_choose_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityHomeBaseChooseWifiBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the message built from it names the
        // view that failed.
        int id = 0;
        // Lookups run title, description 2, degraded image, degraded description, then the list.
        // If, for example, the image is absent, the two texts are found first and the exception
        // names home_base_degraded_image.
        id = R.id.home_base_choose_wifi_title;
        TextView homeBaseChooseWifiTitle = ViewBindings.findChildViewById(rootView, id);
        if (homeBaseChooseWifiTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.home_base_choose_wifi_description_2;
        TextView homeBaseChooseWifiDescription2 = ViewBindings.findChildViewById(rootView, id);
        if (homeBaseChooseWifiDescription2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.home_base_degraded_image;
        ImageView homeBaseDegradedImage = ViewBindings.findChildViewById(rootView, id);
        if (homeBaseDegradedImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.home_base_degraded_description;
        TextView homeBaseDegradedDescription = ViewBindings.findChildViewById(rootView, id);
        if (homeBaseDegradedDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.home_base_wifi_list;
        RecyclerView homeBaseWifiList = ViewBindings.findChildViewById(rootView, id);
        if (homeBaseWifiList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must itself be a ConstraintLayout; any other root type throws
        // ClassCastException here, after all five lookups have passed.
        return new ActivityHomeBaseChooseWifiBinding((ConstraintLayout) rootView, homeBaseChooseWifiTitle, homeBaseChooseWifiDescription2, homeBaseDegradedImage, homeBaseDegradedDescription, homeBaseWifiList);
    }
}
