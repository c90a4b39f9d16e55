/*
 * Dashboard entry holding a driving score and trip counts, whose state follows the trip count.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.Score

data class DriveScoreDashboardItem(
    val profileScore: Score,
    val trips: Long,
    val driverTrips: Long
) : ChildDashboardItem {
    override val viewType: ViewType = ViewType.DRIVE
    /**
     * Computed on each read: trips 3 gives enabled, while 0 or fewer gives disabled.
     */
    override val state: ChildDashboardItemState
        get() = if (trips > 0) ChildDashboardItemState.ENABLED else ChildDashboardItemState.DISABLED
}
