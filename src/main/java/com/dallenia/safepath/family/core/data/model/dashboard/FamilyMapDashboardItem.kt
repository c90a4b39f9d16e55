/*
 * Family map entry defaulting to map view type and active state, both overridable.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

data class FamilyMapDashboardItem(
    override val viewType: ViewType = ViewType.FAMILY_MAP,
    override val state: ChildDashboardItemState = ChildDashboardItemState.ACTIVE
) : ChildDashboardItem
