/*
 * Inflates or wraps the activity_parental_control_custom_filter layout and keeps its root and four
 * required child views. inflate always goes through bind, which checks the views one by one in a
 * fixed order and builds the binding only when all four are present. A small helper builds the
 * exception for the first missing view. None of the fields carries nullability annotations, but
 * bind never stores a null view.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * Views of activity_parental_control_custom_filter (ParentalControlCustomFilterActivity).
 */
public final class ActivityParentalControlCustomFilterBinding implements ViewBinding {
    /**
     * Public here, unlike in the annotated bindings; it is the same object getRoot returns.
     */
    public final LinearLayout root;
    public final EditText customFilterSiteEditText;
    public final TextView customFilterTopDescriptionTextView;
    public final RecyclerView customFilterRecyclerView;
    public final Button customFilterSaveButton;

    public ActivityParentalControlCustomFilterBinding(LinearLayout root, EditText customFilterSiteEditText, TextView customFilterTopDescriptionTextView, RecyclerView customFilterRecyclerView, Button customFilterSaveButton) {
        this.root = root;
        this.customFilterSiteEditText = customFilterSiteEditText;
        this.customFilterTopDescriptionTextView = customFilterTopDescriptionTextView;
        this.customFilterRecyclerView = customFilterRecyclerView;
        this.customFilterSaveButton = customFilterSaveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not applied until it is added
     * to a container.
     */
    public static ActivityParentalControlCustomFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the root is added afterwards only when attachToParent is true,
     * and a null parent with true throws at addView.
     */
    public static ActivityParentalControlCustomFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_parental_control_custom_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    public static ActivityParentalControlCustomFilterBinding bind(View rootView) {
        // id is overwritten before each lookup, so when a check fails it still holds the id that
        // was just searched for.
        int id;
        // Order is site edit text, top description, recycler view, save button. If only the save
        // button is absent, the first three are found and the message ends in the resource name of
        // custom_filter_save_button.
        id = R.id.custom_filter_site_edit_text;
        EditText customFilterSiteEditText = ViewBindings.findChildViewById(rootView, id);
        if (customFilterSiteEditText == null) {
            // The helper returns rather than throws, so the throw stays in bind and the compiler
            // sees that this path leaves the method.
            throw missing(rootView, id);
        }
        id = R.id.custom_filter_top_description_text_view;
        TextView customFilterTopDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (customFilterTopDescriptionTextView == null) {
            throw missing(rootView, id);
        }
        id = R.id.custom_filter_recycler_view;
        RecyclerView customFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (customFilterRecyclerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.custom_filter_save_button;
        Button customFilterSaveButton = ViewBindings.findChildViewById(rootView, id);
        if (customFilterSaveButton == null) {
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityParentalControlCustomFilterBinding((LinearLayout) rootView, customFilterSiteEditText, customFilterTopDescriptionTextView, customFilterRecyclerView, customFilterSaveButton);
    }

    /**
     * Builds the exception with the full resource name of the id, of the form package:id/entry.
     * Its stack trace is filled in at construction, so its top frame is this helper, not bind.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
