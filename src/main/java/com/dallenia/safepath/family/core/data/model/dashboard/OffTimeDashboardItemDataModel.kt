/*
 * Groups a profile off-time with two non-null pairs of start and end times, one pair for display
 * and one for duration.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import java.time.LocalDateTime

data class OffTimeDashboardItemDataModel(
    val profileOffTime: ProfileOffTime,
    val startDisplayDateTime: LocalDateTime,
    val endDisplayDateTime: LocalDateTime,
    val startDurationDateTime: LocalDateTime,
    val endDurationDateTime: LocalDateTime,
)
