/*
 * Binds the extend-time-limit screen. inflate builds the layout and checks that its list, send
 * button, description, profile photo and toolbar children exist. Only then does it create the
 * binding, whose constructor fills two by-id fields from the new root. A missing child ends
 * inflation with an exception naming it, so no partly empty binding is returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.StatusToolbarBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ExtendTimeLimitBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Button sendButton;
    public final TextView descriptionView;
    public final CircularImageView profileImageView;

    public ExtendTimeLimitBinding(ConstraintLayout rootLayout, RecyclerView recyclerView,
                                  Button sendButton, TextView descriptionView, CircularImageView profileImageView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
        this.descriptionView = descriptionView;
        this.profileImageView = profileImageView;
        // Runs after all the assignments because findNamedViews starts from getRoot, which returns
        // rootLayout.
        findNamedViews();
    }

    public static ExtendTimeLimitBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false creates the view detached, so the caller must add
        // it to a window or parent itself.
        View view = layoutInflater.inflate(LayoutIds.activity_extend_time_limit, null, false);
        int id = ViewIds.extend_time_limit_recyclerview;
        // The checks run in a fixed order, and id always holds the last id tried, which the
        // exception below reports.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = ViewIds.extend_time_limit_send_button;
            Button sendButton = (Button) ViewBindings.findChildViewById(view, id);
            if (sendButton != null) {
                id = ViewIds.give_reward_description;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, id);
                if (descriptionView != null) {
                    id = ViewIds.give_reward_profile_photo;
                    CircularImageView profileImageView =
                            (CircularImageView) ViewBindings.findChildViewById(view, id);
                    if (profileImageView != null) {
                        id = ViewIds.toolbar;
                        // The toolbar is required but not stored in this binding; bindToolbarView
                        // receives it before the binding is built.
                        View toolbarView = ViewBindings.findChildViewById(view, id);
                        if (toolbarView != null) {
                            StatusToolbarBinding.bindToolbarView(toolbarView);
                            // The inflated root is cast to ConstraintLayout, so a layout with a
                            // different root type throws ClassCastException.
                            return new ExtendTimeLimitBinding((ConstraintLayout) view, recyclerView, sendButton,
                                    descriptionView, profileImageView);
                        }
                    }
                }
            }
        }
        // For example, if the send button is found but give_reward_description is not, id is the
        // description id and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** Looked up by id (give_reward_description) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView giveRewardDescription;
    /** Looked up by id (give_reward_profile_photo) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View giveRewardProfilePhoto;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        // Looks up the same ids that inflate required, searching from the stored root.
        View giveRewardDescriptionView = namedRoot.findViewById(app.resources4.ViewIds.give_reward_description);
        // The TextView test leaves the field null if the view with this id is absent or of another
        // type.
        giveRewardDescription = giveRewardDescriptionView instanceof android.widget.TextView ? (android.widget.TextView) giveRewardDescriptionView : null;
        View giveRewardProfilePhotoView = namedRoot.findViewById(app.resources4.ViewIds.give_reward_profile_photo);
        giveRewardProfilePhoto = giveRewardProfilePhotoView instanceof android.view.View ? (android.view.View) giveRewardProfilePhotoView : null;
    }
}
