/*
 * Describes the rewards card of a child dashboard, whose view type is fixed at REWARDS.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.ProfileType

data class RewardDashboardItem(
    val hasRewards: Boolean,
    val rewardsCount: Int,
    val profileType: ProfileType,
) : ChildDashboardItem {

    override val viewType: ViewType = ViewType.REWARDS

    /**
     * Only hasRewards decides: true gives ENABLED and false gives DISABLED, whatever rewardsCount
     * holds.
     */
    override val state: ChildDashboardItemState
        get() = if (hasRewards) ChildDashboardItemState.ENABLED else ChildDashboardItemState.DISABLED
}
