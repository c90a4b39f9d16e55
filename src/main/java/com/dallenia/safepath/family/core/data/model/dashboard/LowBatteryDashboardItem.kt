/*
 * Dashboard item with no data of its own; defaults give low-battery view type and ACTIVE state.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

data class LowBatteryDashboardItem(
    override val viewType: ViewType = ViewType.LOW_BATTERY,
    override val state: ChildDashboardItemState = ChildDashboardItemState.ACTIVE,
) : ChildDashboardItem
