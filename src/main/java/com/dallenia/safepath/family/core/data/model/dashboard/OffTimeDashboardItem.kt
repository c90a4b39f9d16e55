/*
 * Describes an off-time card for a child dashboard, whose state getter reads only the off-time
 * status; the times, zones and profile data are just carried along.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileType
import java.time.LocalDateTime
import java.time.ZoneId

data class OffTimeDashboardItem(
    val offTimeStatus: OffTimeStatus,
    val profileOffTime: ProfileOffTime?,
    val endDateTime: LocalDateTime?,
    val endDateTimeDuration: LocalDateTime?,
    val timeZoneId: ZoneId,
    val profileType: ProfileType,
    override val viewType: ViewType,
    val localTimeZone: ZoneId = ZoneId.systemDefault(),
) : ChildDashboardItem {
    /**
     * Recomputed on each read: OFF maps to DISABLED, PENDING to ENABLED and ACTIVE to ACTIVE; the
     * when covers every enum value, so it needs no else branch.
     */
    override val state: ChildDashboardItemState
        get() = when (offTimeStatus) {
            OffTimeStatus.OFF -> ChildDashboardItemState.DISABLED
            OffTimeStatus.PENDING -> ChildDashboardItemState.ENABLED
            OffTimeStatus.ACTIVE -> ChildDashboardItemState.ACTIVE
        }
}
