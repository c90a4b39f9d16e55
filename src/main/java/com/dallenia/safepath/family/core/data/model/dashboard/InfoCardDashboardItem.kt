/*
 * Bundles a profile, its device name and device count, a dashboard status and a set of display and
 * alert flags into one dashboard item.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.Profile

data class InfoCardDashboardItem(
    val profile: Profile,
    val deviceName: String,
    val devicesInProfile: Int,
    val status: DashboardStatus,
    val canShowFilterLevel: Boolean,
    val canShowFilterStatus: Boolean,
    val canShowCheckIn: Boolean,
    val canShowFamilyAlert: Boolean,
    val isCollisionAlertActive: Boolean,
    val isSosSent: Boolean,
    val isEmergencyCallSent: Boolean,
) : ChildDashboardItem {
    override val viewType = ViewType.INFO_CARD
    /**
     * Unlike items whose state depends on their data, this one is always ACTIVE.
     */
    override val state = ChildDashboardItemState.ACTIVE
}
