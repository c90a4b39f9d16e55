/*
 * Binds the reward quest layout to a holder of its LinearLayout root and four required views. bind
 * looks up the quest description, reward description, star grid and save button by id, in that
 * order. It builds the holder only when all four are found; otherwise it throws, naming the first
 * id that was missing. There is no inflate method here, so callers pass an already inflated root.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_reward_quest: the quest and reward descriptions, the grid of reward stars and the save button. */
public final class FragmentRewardQuestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView questDescription;
    @NonNull
    public final TextView questRewardDescription;
    @NonNull
    public final GridView questStarsGridView;
    @NonNull
    public final Button save;

    public FragmentRewardQuestBinding(@NonNull LinearLayout rootView, @NonNull TextView questDescription, @NonNull TextView questRewardDescription, @NonNull GridView questStarsGridView, @NonNull Button save) {
        this.rootView = rootView;
        this.questDescription = questDescription;
        this.questRewardDescription = questRewardDescription;
        this.questStarsGridView = questStarsGridView;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRewardQuestBinding bind(@NonNull View rootView) {
        // id is reassigned before each break, so 0 never reaches getResourceName.
        int id = 0;
        missingId: {
            id = ViewIds.quest_description;
            TextView questDescription = ViewBindings.findChildViewById(rootView, id);
            if (questDescription == null) {
                break missingId;
            }
            id = ViewIds.quest_reward_description;
            TextView questRewardDescription = ViewBindings.findChildViewById(rootView, id);
            if (questRewardDescription == null) {
                break missingId;
            }
            id = ViewIds.quest_stars_grid_view;
            GridView questStarsGridView = ViewBindings.findChildViewById(rootView, id);
            if (questStarsGridView == null) {
                break missingId;
            }
            // This is the last lookup. If save is absent, the three earlier views were found and
            // the message names save.
            id = ViewIds.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; otherwise ClassCastException is
            // thrown instead of the missing-view exception.
            return new FragmentRewardQuestBinding((LinearLayout) rootView, questDescription, questRewardDescription, questStarsGridView, save);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
