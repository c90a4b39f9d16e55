/*
 * Gives a reward star binding in one of two ways: inflate builds the star layout and binds it, and
 * bind wraps an already inflated view. bind finds the single ImageView and throws when it is
 * absent.
 */
package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;
import app.resources4.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of cell_quests_reward_star: one selectable reward star. */
public final class CellQuestsRewardStarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView questAwardStarImageView;

    public CellQuestsRewardStarBinding(@NonNull FrameLayout rootView, @NonNull ImageView questAwardStarImageView) {
        this.rootView = rootView;
        this.questAwardStarImageView = questAwardStarImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellQuestsRewardStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the parent still
        // supplies layout params while this method controls the attach step. Passing true for
        // attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.cell_quests_reward_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellQuestsRewardStarBinding bind(@NonNull View rootView) {
        // id holds the resource id looked up last, so after the break the message names the view
        // that was not found.
        int id = 0;
        missingId: {
            id = ViewIds.quest_award_star_image_view;
            ImageView questAwardStarImageView = ViewBindings.findChildViewById(rootView, id);
            if (questAwardStarImageView == null) {
                // Leaves the labeled block and falls through to the throw below.
                break missingId;
            }
            return new CellQuestsRewardStarBinding((FrameLayout) rootView, questAwardStarImageView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
