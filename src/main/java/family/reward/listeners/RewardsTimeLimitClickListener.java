/*
 * Click handler for the rewards screen. Case 0 records TimeLimitRewardBtn and opens the time-limit
 * reward view. Any other caseIndex records RewardsEditBtn and launches the activity named by the
 * EditProfileRewardTimeLimitActivity string id, passing the screen's profile id.
 */
package family.reward.listeners;

import android.os.Bundle;
import android.view.View;

import app.resources4.StringIds;

import com.dallenia.safepath.family.core.activity.reward.RewardsActivity;
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType;

public final class RewardsTimeLimitClickListener implements View.OnClickListener {
    public final RewardsActivity activity;
    public final int caseIndex;

    public RewardsTimeLimitClickListener(RewardsActivity rewardsActivity, int i) {
        this.caseIndex = i;
        this.activity = rewardsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The analytics event is always recorded before the screen change.
        switch (this.caseIndex) {
            case 0: {
                RewardsActivity rewardsActivity = this.activity;
                rewardsActivity.analytics.trackEvent("TimeLimitRewardBtn");
                rewardsActivity.openRewardTimeLimit(RewardViewType.TIMELIMIT);
                return;
            }
            default: {
                RewardsActivity rewardsActivity = this.activity;
                rewardsActivity.analytics.trackEvent("RewardsEditBtn");
                Bundle bundle = new Bundle();
                // profileId is read at click time, so the extra carries the value the activity
                // holds at the moment of the tap.
                bundle.putLong("EXTRA_PROFILE_ID", rewardsActivity.profileId);
                rewardsActivity.launchActivity(StringIds.EditProfileRewardTimeLimitActivity, bundle);
                return;
            }
        }
    }
}
