/*
 * Holds a scheduled alert's data; time and location are nullable, and only address is var, so it
 * can change after construction.
 */
package com.dallenia.safepath.family.core.data.model.notification

import android.location.Location
import com.dallenia.safepath.family.core.data.model.ScheduledAlertEventType
import java.time.LocalTime

data class ScheduledAlert(
    val name: String,
    val title: String,
    val requester: Long,
    val time: LocalTime?,
    val location: Location?,
    var address: String?,
    val type: ScheduledAlertEventType,
    val message: String
)
