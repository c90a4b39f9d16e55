package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.ProfileType

data class TimeLimitDashboardItem(
    val childTimeLimits: List<ChildTimeLimit>,
    val profileType: ProfileType
) : ChildDashboardItem {
    override val viewType: ViewType = ViewType.TIMELIMITS
    // ACTIVE while at least one limit still has time left, ENABLED once all are used up
    override val state: ChildDashboardItemState
        get() = when {
            // Checked first: with no limits, any() is false and the card would otherwise fall
            // through to ENABLED. Example: used 30 of total 60 gives ACTIVE.
            childTimeLimits.isEmpty() -> ChildDashboardItemState.DISABLED
            childTimeLimits.any { it.used < it.total } -> ChildDashboardItemState.ACTIVE
            else -> ChildDashboardItemState.ENABLED
        }
}
