/*
 * Click handler for the rewards screen's view-type buttons. Case 0 records BedtimeRewardBtn and
 * opens the bedtime reward view; any other caseIndex records OfftimeRewardBtn and opens the
 * off-time view.
 */
package family.reward.listeners;

import android.view.View;

import com.dallenia.safepath.family.core.activity.reward.RewardsActivity;
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType;

public final class RewardsViewTypeClickListener implements View.OnClickListener {
    public final RewardsActivity activity;
    public final int caseIndex;

    public RewardsViewTypeClickListener(RewardsActivity rewardsActivity, int i) {
        this.caseIndex = i;
        this.activity = rewardsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both branches log before calling openRewardTimeLimit and differ only in event name and
        // RewardViewType.
        switch (this.caseIndex) {
            case 0: {
                RewardsActivity rewardsActivity = this.activity;
                rewardsActivity.analytics.trackEvent("BedtimeRewardBtn");
                rewardsActivity.openRewardTimeLimit(RewardViewType.BEDTIME);
                return;
            }
            default: {
                RewardsActivity rewardsActivity = this.activity;
                rewardsActivity.analytics.trackEvent("OfftimeRewardBtn");
                rewardsActivity.openRewardTimeLimit(RewardViewType.OFFTIME);
                return;
            }
        }
    }
}
