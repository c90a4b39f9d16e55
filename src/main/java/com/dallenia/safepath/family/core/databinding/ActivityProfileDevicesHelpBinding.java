/*
 * Wraps the activity_profile_devices_help layout: its root and five required text views. The
 * constructor is private, so instances come only from bind, either directly or through inflate.
 * bind looks the five ids up in one loop and fails at the first one missing. Its layout comes from
 * app.resources4.R and its ids from ViewIds, not from this package's R.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/**
 * Views of activity_profile_devices_help (ProfileDevicesHelpActivity): the section titles and the
 * texts under them.
 */
public final class ActivityProfileDevicesHelpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView question;
    public final TextView unknownDevicesTitle;
    public final TextView description;
    public final TextView iosAppDeletionTitle;
    public final TextView description2;

    /**
     * Private: only bind, which checks every view for null first, can build one.
     */
    private ActivityProfileDevicesHelpBinding(ConstraintLayout root, TextView question, TextView unknownDevicesTitle,
            TextView description, TextView iosAppDeletionTitle, TextView description2) {
        this.root = root;
        this.question = question;
        this.unknownDevicesTitle = unknownDevicesTitle;
        this.description = description;
        this.iosAppDeletionTitle = iosAppDeletionTitle;
        this.description2 = description2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no parent overload. The root is inflated with no parent and never attached, so its
     * XML layout params are not applied here.
     */
    public static ActivityProfileDevicesHelpBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(app.resources4.R.layout.activity_profile_devices_help, null, false));
    }

    /** Throws, naming the view, when one of the views is missing. */
    public static ActivityProfileDevicesHelpBinding bind(View view) {
        // The array order must match the constructor's parameter order; views[0] to views[4] are
        // passed by position, so reordering either side swaps fields silently.
        int[] ids = {ViewIds.question, ViewIds.unknown_devices_title, ViewIds.description,
                ViewIds.ios_app_deletion_title, ViewIds.description_2};
        TextView[] views = new TextView[ids.length];
        // The loop stops at the first null. If ios_app_deletion_title is absent, the first three
        // are found and the message names that id.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityProfileDevicesHelpBinding((ConstraintLayout) view, views[0], views[1], views[2], views[3], views[4]);
    }
}
