/*
 * Destination for the off time details screen, carrying the profile and, when an existing off time
 * is opened, its id, name, days and start and end times; all but the profile default to null.
 */
package app.navigation3

import java.time.DayOfWeek
import java.time.LocalTime
import navigation.Destination

class OffTimeDetailsDestination(
    profileId: Long?,
    offTimeId: String? = null,
    offTimeName: String? = null,
    offTimeDays: List<DayOfWeek>? = null,
    offTimeStart: LocalTime? = null,
    offTimeEnd: LocalTime? = null,
) : Destination<OffTimeDetailsDestination.OffTimeDetailsArgs>(
    OffTimeDetailsArgs(
        profileId,
        offTimeId,
        offTimeName,
        offTimeDays,
        offTimeStart,
        offTimeEnd
    )
) {
    /**
     * Each nullable field is added to the intent only when set, so nulls stay absent extras.
     */
    data class OffTimeDetailsArgs(
        val profileId: Long?,
        val offTimeId: String?,
        val offTimeName: String?,
        val offTimeDays: List<DayOfWeek>?,
        val offTimeStart: LocalTime?,
        val offTimeEnd: LocalTime?,
    ) : Destination.Args()
}
