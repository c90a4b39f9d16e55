package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.CarrierUsage

data class RalvaRelDashboardItem(
    val carrierUsages: List<CarrierUsage>,
) : ChildDashboardItem {
    override val viewType get() = ViewType.CARRIER_USAGE
    // Computed on each access from the current carrier usages
    override val state get() = if(isAnyNetworkLimitEnabled()) {
        when {
            // Only a carrier whose own limit is enabled and at its threshold counts here.
            isAnyNetworkLimitInProgress() -> ChildDashboardItemState.ACTIVE
            else -> ChildDashboardItemState.ENABLED
        }
    } else {
        ChildDashboardItemState.DISABLED
    }

    private fun isAnyNetworkLimitEnabled() = carrierUsages.any { it.enabled }
    /**
     * Reaching the threshold counts: usage 500 against threshold 500 is in progress.
     */
    private fun isAnyNetworkLimitInProgress() = carrierUsages.any { it.enabled && it.currentUsage >= it.threshold }
    /**
     * True whenever no limit is enabled, including an empty carrierUsages list.
     */
    val isDegraded get() = (state == ChildDashboardItemState.DISABLED)
}
