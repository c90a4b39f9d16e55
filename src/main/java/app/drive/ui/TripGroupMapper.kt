/*
 * Turns trip events plus geofences into the flat row list for the all-trips view. Trips are sorted
 * by end time with the latest first, then grouped by startOfDay of their end time. Each trip is
 * labelled with the first geofence that contains its end point, or else with a geocoded address.
 * Each day adds a header holding all of its items, followed by those items only when the day is
 * open. The rows are rebuilt in the view model's shared tripList, which is cleared first, and a
 * copy is returned.
 */
package app.drive.ui

import android.content.Context
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.geofence.GeofenceUtils
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.ui.clicks.AllTripsData
import parentalcontrol.timelimit.AddressFormatter

class TripGroupMapper(
    val viewModel: TripStatsViewModel,
    val context: Context
) : io.reactivex.rxjava3.functions.Function<Pair<List<FamilyEvent<*>>, List<Geofence>>, List<AllTripsData>> {
    override fun apply(tripList: Pair<List<FamilyEvent<*>>, List<Geofence>>): List<AllTripsData> {
        // Each event's data is cast to Trip, so an event that holds anything else throws and fails
        // the mapping.
        val tripList1 = tripList.first.map { Pair(it, it.data as Trip) }.sortedWith(TripEndedAtComparator<Pair<FamilyEvent<*>, Trip>>())

        viewModel.tripList.clear()

        // groupBy keeps first-seen order, so days stay latest first and trips within a day keep
        // their descending order.
        val byDates = tripList1.groupBy { viewModel.startOfDay(it.second.endedAt) }
        byDates.entries.forEach {
            val innerItems = it.value.map { pair ->
                val endLocation = pair.second.endLocation
                val occupantType = pair.second.occupantType
                // Geofences without a location are skipped, and when several contain the end point
                // the first in the list wins.
                val name = tripList.second.firstOrNull { geofence ->
                    geofence.getLocation() != null && GeofenceUtils.isInsideGeofence(endLocation, geofence)
                }?.name
                val resPair = if (name != null) {
                    Pair(
                        if (occupantType == OccupantType.Driver) {
                            StringIds.drive_score_list_trip_driver_title
                        } else {
                            StringIds.drive_score_list_trip_passenger_title
                        },
                        name
                    )
                } else {
                    // Geocoding runs once for each trip with no matching geofence, on whichever
                    // thread runs this mapper.
                    val address = viewModel.geocoding.getAddress(
                        endLocation.latitude,
                        endLocation.longitude
                    )
                    Pair(
                        if (occupantType == OccupantType.Driver) {
                            StringIds.drive_score_list_trip_driver_title
                        } else {
                            StringIds.drive_score_list_trip_passenger_title
                        },
                        AddressFormatter.getHumanReadableStringFromAddress(address)
                    )
                }
                AllTripsData.Item(
                    context.getString(resPair.first, resPair.second),
                    if (pair.second.occupantType == OccupantType.Driver) {
                        DrawableRes.ic_profile_trip_driver
                    } else {
                        DrawableRes.ic_profile_trip_passenger
                    },
                    pair.second,
                    pair.first
                )
            }

            // A day missing from statsCache defaults to open. A cached false keeps the header but
            // leaves its items out of the flat list.
            val isOpen = viewModel.statsCache[it.key] ?: true
            val header = AllTripsData.Header(
                isOpen,
                it.key,
                innerItems
            )

            viewModel.tripList.add(header)
            if (isOpen) {
                viewModel.tripList.addAll(innerItems)
            }
        }
        // toList returns a copy, so a later run that clears tripList does not change the list
        // already handed to the adapter.
        return viewModel.tripList.toList()
    }
}
