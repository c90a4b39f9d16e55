/*
 * Inflates or wraps the activity_home_base_choose_wifi_help layout and keeps its root and one
 * required text view. Both inflate overloads funnel into bind, which looks the text view up under
 * the root, fails fast if it is absent and otherwise builds the binding.
 */
package com.dallenia.safepath.family.core.databinding;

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
 * View binding for the layout activity_home_base_choose_wifi_help.xml: holds its root and the views the screen uses.
 */
public final class ActivityHomeBaseChooseWifiHelpBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView questionTextView;

    public ActivityHomeBaseChooseWifiHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView questionTextView) {
        this.rootView = rootView;
        this.questionTextView = questionTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBaseChooseWifiHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBaseChooseWifiHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns the layout's root itself; attaching,
        // when asked, is done afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home_base_choose_wifi_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static ActivityHomeBaseChooseWifiHelpBinding bind(@NonNull View rootView) {
        // The id is kept in a variable so that getResourceName can turn it into a readable name,
        // of the form package:id/entry, in the message.
        int id = 0;
        id = R.id.question_text_view;
        TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
        if (questionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root that is not a ConstraintLayout throws ClassCastException at this cast.
        return new ActivityHomeBaseChooseWifiHelpBinding((ConstraintLayout) rootView, questionTextView);
    }
}
