/*
 * Completes Rx actions on the time-limits screen; both kinds start by hiding the loading
 * indicator. Kind 0 then calls refreshIfReady. Any other kind leaves the screen in one of three
 * ways, checked in order: finishAfterSave finishes the activity, otherwise onboardingFlow moves on
 * to the bedtime destination, and otherwise it goes to the profile destination.
 */
package timelimit;

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;

import app.navigation.destinations.BedTimeDestination;
import app.navigation.destinations.ProfileDestination;
import app.resources4.StringIds;
import app.ui.ActivityResumeTooltip;
import io.reactivex.rxjava3.functions.Action;

public final class TimeLimitsRunnable implements Action {
    public final int kind;
    public final TimeLimitsActivity activity;

    @Override
    public final void run() {
        if (kind != 0) {
            TimeLimitsActivity timeLimitsActivity = activity;
            timeLimitsActivity.setLoadingVisible(false, null);
            activity.setLoadingVisible(false, null);
            TimeLimitsActivity owner = activity;
            // finishAfterSave takes precedence over onboardingFlow. The finish path and the
            // profile path both show the vpn_delay_snackbar tooltip through the application; the
            // onboarding path shows none.
            if (owner.finishAfterSave) {
                ActivityResumeTooltip.showTooltip(owner.getApplication(), activity.getString(StringIds.vpn_delay_snackbar));
                activity.finish();
                return;
            } else if (owner.onboardingFlow) {
                // profileId3, both flow flags and provisionIdentifier are carried into the bedtime
                // destination.
                BedTimeDestination bedTimeDestination = new BedTimeDestination(owner.profileId3, owner.onboardingFlow, owner.fromMain, owner.provisionIdentifier);
                activity.navigator.navigate(owner, bedTimeDestination);
                return;
            } else {
                ActivityResumeTooltip.showTooltip(owner.getApplication(), activity.getString(StringIds.vpn_delay_snackbar));
                ProfileDestination profileDestination = new ProfileDestination(owner.profileId3);
                activity.navigator.navigate(owner, profileDestination);
                return;
            }
        }
        TimeLimitsActivity timeLimitsActivity = activity;
        timeLimitsActivity.setLoadingVisible(false, null);
        activity.setLoadingVisible(false, null);
        activity.refreshIfReady();
    }

    public TimeLimitsRunnable(TimeLimitsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
