/*
 * Hides the profile details loading indicator as an RxJava Action. Every branch calls
 * setLoadingVisible(false, null), whatever the kind, so kind only tells which caller built the
 * instance. The map toggle listener passes kind 3 as its doFinally hook.
 */
package app.profile;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;

import io.reactivex.rxjava3.functions.Action;

public final class ProfileDetailsDismissRunnable implements Action {
    public final ProfileDetailsActivity activity;
    /**
     * Only identifies the creator, because each value leads to the same call.
     */
    public final int kind;

    @Override
    public final void run() {
        // Four branches share one body, and default already covers any new value, so a new kind
        // needs no branch unless its behaviour should differ.
        switch (this.kind) {
            case 0:
                ProfileDetailsActivity profileDetailsActivity = this.activity;
                ProfileDetailsActivity.Companion companion = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity, "this$0");
                profileDetailsActivity.setLoadingVisible(false, null);
                return;
            case 1:
                ProfileDetailsActivity profileDetailsActivity2 = this.activity;
                ProfileDetailsActivity.Companion companion2 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity2, "this$0");
                profileDetailsActivity2.setLoadingVisible(false, null);
                return;
            case 2:
                ProfileDetailsActivity profileDetailsActivity3 = this.activity;
                ProfileDetailsActivity.Companion companion3 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity3, "this$0");
                profileDetailsActivity3.setLoadingVisible(false, null);
                return;
            // Handles kind 3, used after slider cards load, and any value other than 0 to 2.
            default:
                ProfileDetailsActivity profileDetailsActivity4 = this.activity;
                ProfileDetailsActivity.Companion companion4 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity4, "this$0");
                profileDetailsActivity4.setLoadingVisible(false, null);
        }
    }

    public ProfileDetailsDismissRunnable(ProfileDetailsActivity profileDetailsActivity, int i) {
        this.kind = i;
        this.activity = profileDetailsActivity;
    }
}
