/*
 * Turns a flat list of family events into two maps for the history screen: a day selector per
 * device udid, and history entries grouped by the history helper. Events are first bucketed by
 * udid in first-seen order. Trip addresses are resolved through the view model, and each device's
 * non-trip events that fall inside one of its trips are dropped before its day selector is built.
 * History entries are built from the full, unfiltered list and then pruned with
 * NonTripEventPredicate. An empty list short-circuits to a pair of empty maps.
 */
package app.history.ui

import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class EventGroupingMapper(val viewModel: HistoryViewModel, val profile: Profile) :
    Function<List<FamilyEvent<*>>, Single<Pair<Map<*, *>, Map<String, DaySelectorData>>>> {
    override fun apply(familyEvents: List<FamilyEvent<*>>): Single<Pair<Map<*, *>, Map<String, DaySelectorData>>> {
        return if (familyEvents.isNotEmpty()) {
            val eventMap = LinkedHashMap<String, MutableList<FamilyEvent<*>>>()
            for (event in familyEvents) {
                // A null udid is used as an empty-string key, so all events without a udid share
                // one bucket.
                val udid = event.getUdid() ?: ""
                var deviceEvents = eventMap[udid]
                if (deviceEvents == null) {
                    deviceEvents = ArrayList<FamilyEvent<*>>()
                    eventMap[udid] = deviceEvents
                }
                deviceEvents.add(event)
            }
            val daySelectorMap = LinkedHashMap<String, DaySelectorData>()
            for (entry in eventMap) {
                val eventKey = entry.key
                val historyHelper = viewModel.historyHelper
                var deviceEvents: List<FamilyEvent<*>> = entry.value
                val driveEvents: MutableList<Trip> = ArrayList<Trip>()
                // Geofences are fetched once per device and shared by the address lookups of every
                // trip in that device's events.
                val geofences = viewModel.geofenceService.getGeofences()
                for (deviceEvent in deviceEvents) {
                    if (deviceEvent.getType() === NotificationType.Trip) {
                        val trip = deviceEvent.getData() as Trip
                        // Each end of a trip gets a containing safe zone's name or, failing that,
                        // a geocoded address.
                        trip.startAddress = viewModel.extractAddress(trip.startLocation, geofences)
                        trip.endAddress = viewModel.extractAddress(trip.endLocation, geofences)
                        driveEvents.add(deviceEvent.getData() as Trip)
                    }
                }
                // Only devices with at least one trip are filtered; the others keep all their
                // events, undated ones included.
                if (driveEvents.isNotEmpty()) {
                    val filteredEvents: MutableList<FamilyEvent<*>> = ArrayList<FamilyEvent<*>>()
                    for (deviceEvent in deviceEvents) {
                        // Events with no date are left out of the filtered list, trips included.
                        val eventDate: Date = deviceEvent.getDate() ?: continue

                        if (deviceEvent.getType() !== NotificationType.Trip) {
                            var isInsideTrip = false
                            for (trip in driveEvents) {
                                // The trip window is inclusive at both ends: for a trip from 10:00
                                // to 10:30, a check-in at 10:30 is dropped while one at 10:31 is
                                // kept.
                                if (trip.startedAt.getTime() <= eventDate.getTime() &&
                                    trip.endedAt.getTime() >= eventDate.getTime()
                                ) {
                                    isInsideTrip = true
                                    break
                                }
                            }
                            if (isInsideTrip) {
                                continue
                            }
                        }
                        filteredEvents.add(deviceEvent)
                    }
                    deviceEvents = filteredEvents
                }
                // Every udid gets a day selector, even when filtering left its list empty.
                daySelectorMap[eventKey] = historyHelper.buildDaySelector(deviceEvents, null, false)
            }
            // Entries are built from all events, not the trip-filtered lists, restricted to the
            // tracked types and to this profile's id.
            val historyItemMap = viewModel.historyHelper.buildHistoryEntries(
                familyEvents,
                HistoryViewModel.Companion.trackedEventTypes,
                null,
                setOf(profile.getId()),
                profile.getId(),
            )
            // In each group, entries with no history location are removed unless they are trips.
            for (historyItems in historyItemMap.values) {
                (historyItems as MutableList<com.dallenia.safepath.family.core.data.model.HistoryItemEntry>).removeIf(NonTripEventPredicate(viewModel))
            }
            Single.just(Pair(historyItemMap, daySelectorMap))
        } else {
            Single.just(Pair(emptyMap<Any, Any>(), emptyMap()))
        }
    }
}
