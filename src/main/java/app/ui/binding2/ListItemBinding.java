package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Shared by several layouts that hold the same kinds of views; only the stored variant differs.
 */
public final class ListItemBinding implements ViewBinding {
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    public final ImageView iconImage;
    public final RecyclerView recyclerList;
    public final TextView titleText;

    /**
     * rootLayout is returned for every variant, so getRoot gives the same view for all of them.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * variant is stored as given and never range-checked.
     */
    public ListItemBinding(ConstraintLayout rootLayout, Button actionButton, ImageView iconImage, TextView titleText, RecyclerView recyclerList, int i) {
        this.variant = i;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        findNamedViews();
    }

    /**
     * Binds the quests screen (fragment_quests, variant 1): add-quest button, empty-state image
     * and text, quest list. Fails like generated bindings when a view is missing.
     */
    public static ListItemBinding bind(View rootView) {
        int id = app.resources4.ViewIds.quests_add_quest_button;
        View actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (actionButton instanceof Button) {
            id = app.resources4.ViewIds.quests_no_quests_image;
            View iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconImage instanceof ImageView) {
                id = app.resources4.ViewIds.quests_no_quests_text;
                View titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (titleText instanceof TextView) {
                    id = app.resources4.ViewIds.quests_recycler_view;
                    View recyclerList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (recyclerList instanceof RecyclerView) {
                        return new ListItemBinding((ConstraintLayout) rootView, (Button) actionButton, (ImageView) iconImage, (TextView) titleText, (RecyclerView) recyclerList, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /** Looked up by id (quests_recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public androidx.recyclerview.widget.RecyclerView questsRecyclerView;
    /** Looked up by id (quests_no_quests_image) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView questsNoQuestsImage;
    /** Looked up by id (quests_no_quests_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView questsNoQuestsText;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View questsRecyclerViewView = namedRoot.findViewById(app.resources4.ViewIds.quests_recycler_view);
        questsRecyclerView = questsRecyclerViewView instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) questsRecyclerViewView : null;
        View questsNoQuestsImageView = namedRoot.findViewById(app.resources4.ViewIds.quests_no_quests_image);
        questsNoQuestsImage = questsNoQuestsImageView instanceof android.widget.ImageView ? (android.widget.ImageView) questsNoQuestsImageView : null;
        View questsNoQuestsTextView = namedRoot.findViewById(app.resources4.ViewIds.quests_no_quests_text);
        questsNoQuestsText = questsNoQuestsTextView instanceof android.widget.TextView ? (android.widget.TextView) questsNoQuestsTextView : null;
    }
}
