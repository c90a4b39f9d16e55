/*
 * Wraps the views of the activity_account_settings layout so a screen can reach them as typed
 * fields. A caller gets an instance from inflate, which builds the layout and hands its root to
 * bind, or calls bind directly on a root it already has. bind looks up each required child by id
 * in a fixed order and runs the constructor only once all of them are found. The home base section
 * is an included layout, so it is held as its own HbSectionBinding rather than as a plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.R;


/** Views of activity_account_settings, looked up by id when bound. */
public final class ActivityAccountSettingsBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to ConstraintLayout, so a layout whose root is another
     * type fails in bind with ClassCastException.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView accountTextView;
    public final android.widget.TextView generalTextView;
    public final databinding.HbSectionBinding homeBaseSection;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutChangePassword;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPrivacy;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPushNotifications;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSecurity;
    public final android.widget.TextView usernameTextView;

    /**
     * Stores the views as given and checks none of them; going through bind is what guarantees
     * every field was found.
     */
    public ActivityAccountSettingsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView accountTextView, android.widget.TextView generalTextView, databinding.HbSectionBinding homeBaseSection, androidx.constraintlayout.widget.ConstraintLayout layoutChangePassword, androidx.constraintlayout.widget.ConstraintLayout layoutPrivacy, androidx.constraintlayout.widget.ConstraintLayout layoutPushNotifications, androidx.constraintlayout.widget.ConstraintLayout layoutSecurity, android.widget.TextView usernameTextView) {
        this.rootView = rootView;
        this.accountTextView = accountTextView;
        this.generalTextView = generalTextView;
        this.homeBaseSection = homeBaseSection;
        this.layoutChangePassword = layoutChangePassword;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutPushNotifications = layoutPushNotifications;
        this.layoutSecurity = layoutSecurity;
        this.usernameTextView = usernameTextView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    public static ActivityAccountSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the layout's own root
        // rather than parent, and that root is what bind needs. Attaching, when asked for, is then
        // done by hand below.
        View view = inflater.inflate(R.layout.activity_account_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Fails with the resource name of the first required view that is missing. */
    public static ActivityAccountSettingsBinding bind(View rootView) {
        // id is set before each lookup, so after a break it still holds the id that failed. For
        // example, if account_text_view is found but general_text_view is absent, the message
        // names general_text_view.
        int id = 0;
        // Every break leaves this block and falls through to the throw; only the final return
        // skips it.
        missing: {
            id = R.id.account_text_view;
            android.widget.TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
            if (accountTextView == null) break missing;
            id = R.id.general_text_view;
            android.widget.TextView generalTextView = ViewBindings.findChildViewById(rootView, id);
            if (generalTextView == null) break missing;
            id = R.id.home_base_section;
            View homeBaseSectionView = ViewBindings.findChildViewById(rootView, id);
            if (homeBaseSectionView == null) break missing;
            // The found child is bound as its own binding, so the lookups for the section's views
            // run under that child rather than under rootView.
            databinding.HbSectionBinding homeBaseSection = databinding.HbSectionBinding.bind(homeBaseSectionView);
            id = R.id.layout_change_password;
            androidx.constraintlayout.widget.ConstraintLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangePassword == null) break missing;
            id = R.id.layout_privacy;
            androidx.constraintlayout.widget.ConstraintLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacy == null) break missing;
            id = R.id.layout_push_notifications;
            androidx.constraintlayout.widget.ConstraintLayout layoutPushNotifications = ViewBindings.findChildViewById(rootView, id);
            if (layoutPushNotifications == null) break missing;
            id = R.id.layout_security;
            androidx.constraintlayout.widget.ConstraintLayout layoutSecurity = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecurity == null) break missing;
            id = R.id.username_text_view;
            android.widget.TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
            if (usernameTextView == null) break missing;
            return new ActivityAccountSettingsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, accountTextView, generalTextView, homeBaseSection, layoutChangePassword, layoutPrivacy, layoutPushNotifications, layoutSecurity, usernameTextView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
