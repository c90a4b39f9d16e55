/*
 * Dashboard item holding a total usage duration and a profile type, with its state fixed when the
 * item is built.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.ProfileType

import java.time.Duration

data class RenleTraDashboardItem(
    val totalUsageTime: Duration,
    val profileType: ProfileType,
) : ChildDashboardItem {
    override val viewType = ViewType.INTERNET_USAGE
    /**
     * Only a zero duration gives DISABLED; any other value, negative included, gives ENABLED.
     */
    override val state =
        if (totalUsageTime.isZero) ChildDashboardItemState.DISABLED
        else ChildDashboardItemState.ENABLED
}
