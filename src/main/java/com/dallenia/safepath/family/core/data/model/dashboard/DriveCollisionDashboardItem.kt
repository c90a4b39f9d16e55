/*
 * Dashboard entry for one collision family event, always active; data-class equality compares only
 * the event, not view type or state.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.Collision
import com.dallenia.safepath.family.core.data.model.FamilyEvent

data class DriveCollisionDashboardItem(val collisionFamilyEvent: FamilyEvent<Collision>) :
    ChildDashboardItem {
    override val viewType: ViewType = ViewType.DRIVE_COLLISION
    override val state: ChildDashboardItemState = ChildDashboardItemState.ACTIVE
}
