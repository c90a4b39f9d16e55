/*
 * Dashboard card for tampered notifications that stays ACTIVE unless a caller passes another
 * state.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

data class TamperedNotificationsItem(
    override val viewType: ViewType = ViewType.TAMPERED_NOTIFICATIONS,
    override val state: ChildDashboardItemState = ChildDashboardItemState.ACTIVE

) : ChildDashboardItem
