/*
 * Dialog callback that passes a captured off-time definition (label text, start and end times,
 * days) to the activity's saveOffTime, together with the activity's current profile and off-time
 * ids.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import java.time.DayOfWeek
import java.time.LocalTime
import com.afollestad.materialdialogs.MaterialDialog

class OffTimeDetailsApplyAction(
    private val activity: OffTimeDetailsActivity,
    private val text: CharSequence,
    private val startTime: LocalTime,
    private val endTime: LocalTime,
    private val days: List<DayOfWeek>,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.saveOffTime(
            activity.profileId,
            activity.offTimeId,
            text.toString(),
            startTime,
            endTime,
            days
        )
    }
}
