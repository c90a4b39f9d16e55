/*
 * Fills in a one-button dialog on the time-limits screen and returns the same builder, so the
 * caller can keep chaining calls on it.
 */
package timelimit;

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.Objects;

import app.invite.ProfileActionFunction;
import app.resources4.StringIds;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;

public final class SkipDialogFunction implements Function1 {
    public final TimeLimitsActivity activity;
    public final int minutes;
    public final Profile profile;

    @Override
    public final Object invoke(Object obj) {
        TimeLimitsActivity timeLimitsActivity = activity;
        int minutes = this.minutes;
        Profile profile = this.profile;
        MaterialDialog dialogBuilder = (MaterialDialog) obj;
        Objects.requireNonNull(timeLimitsActivity);
        dialogBuilder.title(StringIds.timelimits_time_by_reward_only, null);
        // The minutes value goes in the first message argument; the text and settings arguments
        // are left null.
        dialogBuilder.message(minutes, null, null);
        // The only button is the negative one, labeled OK; pressing it runs a
        // ProfileActionFunction with this activity, the profile and kind 2.
        dialogBuilder.negativeButton(StringIds.ok, null, new ProfileActionFunction(timeLimitsActivity, profile, 2));
        return dialogBuilder;
    }

    public SkipDialogFunction(TimeLimitsActivity activity, int minutes, Profile profile) {
        this.activity = activity;
        this.minutes = minutes;
        this.profile = profile;
    }
}
