/*
 * Dashboard card that carries a profile for the what's-new slot, with a fixed view type and an
 * ACTIVE state.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.Profile

data class WhatsNewDashboardItem(val profile: Profile) : ChildDashboardItem {
    override val viewType: ViewType = ViewType.WHATS_NEW
    override val state: ChildDashboardItemState = ChildDashboardItemState.ACTIVE
}
