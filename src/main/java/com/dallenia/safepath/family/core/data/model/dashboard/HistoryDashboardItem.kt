/*
 * History entry defaulting to the history view type and a disabled state.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

data class HistoryDashboardItem(
    override val viewType: ViewType = ViewType.HISTORY,
    override val state: ChildDashboardItemState = ChildDashboardItemState.DISABLED
) : ChildDashboardItem
