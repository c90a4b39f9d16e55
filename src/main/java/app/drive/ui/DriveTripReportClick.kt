/*
 * Handles a tap on a trip event. It logs the analytics event, then navigates to trip details with
 * the profile id and the event serialized to JSON by the fragment's Gson.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.activity.drive.DriveTripsReportFragment
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import app.navigation2.TripDetailsDestination

class DriveTripReportClick(
    val fragment: DriveTripsReportFragment,
    val profileId: Long
) : Function1<FamilyEvent<*>, Unit> {
    override fun invoke(familyEvent: FamilyEvent<*>) {
        fragment.analytics.logEvent("DriveTripReportBtn")
        fragment.navigate(
            TripDetailsDestination(
                profileId,
                fragment.gson.toJson(
                    familyEvent
                )
            )
        )
    }
}
