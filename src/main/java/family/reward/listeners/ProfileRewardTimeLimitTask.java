/*
 * Rx Action that switches off the reward time-limit activity's progress display by calling
 * showProgress(false, null).
 */
package family.reward.listeners;

import com.dallenia.safepath.family.core.activity.reward.ProfileRewardTimeLimitActivity;

import presentation.BaseActivity;

public final class ProfileRewardTimeLimitTask implements io.reactivex.rxjava3.functions.Action {
    public final ProfileRewardTimeLimitActivity activity;
    public final int caseIndex;

    public ProfileRewardTimeLimitTask(ProfileRewardTimeLimitActivity profileRewardTimeLimitActivity, int i) {
        this.caseIndex = i;
        this.activity = profileRewardTimeLimitActivity;
    }

    @Override
    public final void run() {
        // Both cases do the same thing, so caseIndex has no effect.
        switch (this.caseIndex) {
            case 0: {
                // The call goes through the BaseActivity type, with the flag false and null as the
                // second argument.
                BaseActivity baseActivity = this.activity;
                baseActivity.showProgress(false, null);
                return;
            }
            default: {
                BaseActivity baseActivity = this.activity;
                baseActivity.showProgress(false, null);
                return;
            }
        }
    }
}
