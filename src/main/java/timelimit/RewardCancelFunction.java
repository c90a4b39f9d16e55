/*
 * Builds and answers a confirmation dialog for canceling rewards, with the mode set by constructor
 * argument order: (activity, set, profile) gives kind 0 and (activity, profile, set) gives kind 1.
 * Kind 0 fills in the dialog and attaches a kind 1 instance with the same activity, profile and
 * set as its yes handler. Kind 1 removes from the profile's reward time limits every entry matched
 * by a predicate built from canceledRewards, then saves the profile through the activity.
 */
package timelimit;

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.Objects;
import java.util.Set;

import app.delta.UtilHelpers;
import app.history.ui.FunctionPredicate;
import app.resources4.StringIds;
import app.resources4.StringResources;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;

public final class RewardCancelFunction implements Function1 {
    public final int kind;
    public final TimeLimitsActivity activity;
    public final Profile profile;
    public final Set canceledRewards;

    @Override
    public final Object invoke(Object obj) {
        // Kind 1 runs on the positive button, and the dialog argument is not used.
        if (kind != 0) {
            TimeLimitsActivity timeLimitsActivity = activity;
            Profile profile = this.profile;
            Set set = canceledRewards;
            MaterialDialog dialogBuilder = (MaterialDialog) obj;
            Objects.requireNonNull(timeLimitsActivity.viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "updateProfile");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "canceledRewards");
            // Edits the profile's own list in place, so the profile passed to saveProfile already
            // lacks the removed limits.
            profile.getData().getReward().getTimeLimits().removeIf(new FunctionPredicate(new BlockableFilter(set), 6));
            timeLimitsActivity.saveProfile(profile);
            return null;
        }
        TimeLimitsActivity timeLimitsActivity = activity;
        Set set = canceledRewards;
        Profile profile = this.profile;
        MaterialDialog dialogBuilder = (MaterialDialog) obj;
        Objects.requireNonNull(timeLimitsActivity);
        dialogBuilder.title(StringIds.app_name, null);
        // The set size both selects the plural form and fills in the count; for example, 3
        // canceled rewards picks the form for 3 with 3 inserted.
        dialogBuilder.message(null, timeLimitsActivity.getResources().getQuantityString(StringResources.filters_cancel_rewards_message, set.size(), Integer.valueOf(set.size())), null);
        dialogBuilder.positiveButton(StringIds.yes, null, new RewardCancelFunction(timeLimitsActivity, profile, set));
        dialogBuilder.negativeButton(StringIds.no, null, null);
        return dialogBuilder;
    }

    public RewardCancelFunction(TimeLimitsActivity activity, Profile profile, Set canceledRewards) {
        this.kind = 1;
        this.activity = activity;
        this.profile = profile;
        this.canceledRewards = canceledRewards;
    }

    public RewardCancelFunction(TimeLimitsActivity activity, Set canceledRewards, Profile profile) {
        this.kind = 0;
        this.activity = activity;
        this.canceledRewards = canceledRewards;
        this.profile = profile;
    }
}
