/*
 * Turns family events into data for the history screen: per-device row lists, a week-based day
 * selector, and map locations for a row or a trip. buildHistoryEntries snapshots the devices and
 * profiles once, drops events by type, unknown device or hidden or unselected profile, and builds
 * each row with createHistoryItemEntry. Each row goes under its device udid and also under an
 * optional combined key. buildDaySelector groups events by calendar day, expands each day into its
 * whole week, then marks days as clickable or picked. The location helpers take the location from
 * the payload class that the event type implies.
 */
package app.common2

import android.content.Context
import android.location.Location
import app.datetime.DateTimeFormatter2
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.FamilyEventSummary
import com.dallenia.safepath.family.core.data.model.HistoryItem
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.model.notification.CheckInEvent
import com.dallenia.safepath.family.core.data.model.notification.EmergencyCall
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import com.dallenia.safepath.family.core.data.model.notification.PlaceVisited
import com.dallenia.safepath.family.core.data.model.notification.ScheduledAlert
import com.dallenia.safepath.family.core.data.model.notification.Sos
import com.dallenia.safepath.family.core.data.model.notification.SosClear
import com.dallenia.safepath.family.core.data.model.notification.Waypoint
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

class HistoryFeed(
    context: Context,
    private val deviceService: DeviceService,
    private val profileService: ProfileService
) {
    /** The signed-in profile, read when asked (the history rows decide the event wording by its type). */
    val profileProvider: javax.inject.Provider<Profile?> = javax.inject.Provider { profileService.get() }

    /** The device an entry was recorded for, or null when it is no longer known. */
    fun findDevice(entry: HistoryItemEntry): Device? = entry.deviceUdid?.let { deviceService.get(it) }

    /**
     * profileName2 takes the name of the extra profile, or null when there is none.
     * buildHistoryEntries passes the owner of the device that cleared an SOS or placed an
     * emergency call.
     */
    fun createHistoryItemEntry(profile: Profile, device: Device, isOwnProfile: Boolean, event: FamilyEvent<*>, profileNumberOfDevices: Int, scheduledNotificationRequestProfile: Profile?): HistoryItemEntry {
        return HistoryItemEntry().apply {
            deviceUdid = device.udid
            deviceName = device.name
            deviceType = device.type
            profileId = profile.id
            profileImageUrl = profile.imageUrl
            profileName = profile.name
            setOwnProfile(isOwnProfile)
            this.event = event
            this.profileNumberOfDevices = profileNumberOfDevices
            profileName2 = scheduledNotificationRequestProfile?.name
        }
    }

    fun buildHistoryEntries(
        events: List<FamilyEvent<*>>,
        eventTypes: List<NotificationType>?,
        allKey: String?,
        profileIds: Set<Long>,
        currentProfileId: Long
    ): Map<String, List<HistoryItemEntry>> {
        // The keys are device udids plus allKey. mutableMapOf keeps insertion order, and each list
        // keeps the order of the events.
        val notificationMap = mutableMapOf<String, MutableList<HistoryItemEntry>>()
        // associateBy keeps the last device when two share a udid.
        val devices: Map<String, Device> = deviceService.all.associateBy { it.udid }
        val profiles: Map<Long?, Profile> = profileService.all.associateBy { it.id }
        // This caches each profile's device count, so it is computed once per profile rather than
        // once per event.
        val profileDeviceCount = mutableMapOf<Long, Int>()

        val scheduledRequestProfile = profileService.get()

        events.forEach { event ->
            event.udid?.let { monitoredDevice ->
                if (eventTypes.isNullOrEmpty() || event.type in eventTypes) {
                    val device = devices[monitoredDevice]
                    // The device's profile must be in profileIds and also known to profileService,
                    // otherwise this is null and the event is dropped.
                    val deviceProfile = device?.profile?.takeIf { it in profileIds }?.let(profiles::get)

                    if (device != null && deviceProfile?.isVisible == true) {
                        // The lists are created before the scheduled-alert check. A device whose
                        // only events are skipped scheduled alerts still gets an empty list, and
                        // so does allKey.
                        if (notificationMap[monitoredDevice] == null) {
                            notificationMap[monitoredDevice] = mutableListOf()
                        }

                        if (allKey != null && notificationMap[allKey] == null) {
                            notificationMap[allKey] = mutableListOf()
                        }

                        // For SOS clear and emergency call events, this is the profile owning the
                        // device named in the payload, not the event's own device. Every other
                        // type gives null.
                        val notificationProfile: Profile? = when (event.type) {
                            NotificationType.SosClear -> {
                                val clearSos = event.data as SosClear
                                val clearedBySosDevice = devices[clearSos.udid]
                                clearedBySosDevice?.let { profiles[it.profile] }
                            }
                            NotificationType.EmergencyCall -> {
                                val callInfo = event.data as EmergencyCall
                                val callCreatedByDevice = devices[callInfo.udid]
                                callCreatedByDevice?.let { profiles[it.profile] }
                            }
                            else -> {
                                null
                            }
                        }

                        // Scheduled alerts are only listed for the profile that requested them.
                        if (event.type == NotificationType.ScheduledAlert) {
                            val scheduledAlert = event.data as ScheduledAlert
                            // The alert is kept only when the signed-in profile's id equals the
                            // requester. With no signed-in profile, or one without an id, the
                            // alert is skipped.
                            if (scheduledRequestProfile?.id?.let { scheduledAlert.requester == it } != true) {
                                return@forEach
                            }
                        }

                        val profile = deviceProfile
                        val isOwnProfile = profile.id != null && deviceProfile.id == currentProfileId
                        // This counts the devices assigned to the profile. For example, a profile
                        // with a phone and a watch gets 2 on its first event, and later events
                        // reuse the cached 2.
                        val profileDevices = profileDeviceCount.getOrPut(profile.id) {
                            (devices.values.count { it.profile == deviceProfile.id })
                        }

                        val notificationEntry = createHistoryItemEntry(deviceProfile, device, isOwnProfile, event, profileDevices, notificationProfile)

                        // The same entry object goes into both the combined list and the device
                        // list.
                        allKey?.let {
                            notificationMap[it]?.add(notificationEntry)
                        }
                        notificationMap[monitoredDevice]?.add(notificationEntry)
                    }
                }
            }
        }

        // toMap copies only the outer map, so the inner lists are the same mutable lists.
        return notificationMap.toMap()
    }

    fun buildDaySelector(events: List<FamilyEvent<*>>, selectedDate: Date?, allowSelectFutureDate: Boolean): DaySelectorData {
        // This builds one summary per calendar day, matched with isSameDay by a linear search. A
        // summary's date is that of the first event seen for its day, and each later event on that
        // day increments its count.
        val eventSummary = ArrayList<FamilyEventSummary>().apply {
            events.forEach { event ->
                with(find { DateTimeFormatter2.isSameDay(it.date, event.date) }) {
                    if (this == null) {
                        val summary = FamilyEventSummary()
                        summary.date = event.date
                        summary.count++
                        add(summary)
                    } else {
                        count++
                    }
                }
            }

            // With no events a single summary for today is added, so the max() below always has a
            // value and get() has something to return.
            if (isEmpty()) {
                val summary = FamilyEventSummary()
                summary.date = Date()
                summary.count = 1
                add(summary)
            }
        }

        // With no selectedDate, the latest summary day is selected.
        val selectedDateValue = selectedDate ?: eventSummary
                .stream()
                .map(FamilyEventSummary::getDate)
                .max(Date::compareTo)
                .get()

        val summaryDays = ArrayList<DaySelectorDay>().apply {
            // When a summary's day is already present from an earlier week, it is only marked
            // clickable. Otherwise its whole week is added.
            eventSummary.forEach { summary ->
                find { DateTimeFormatter2.isSameDay(it.date, summary.date) }.also { selectedDay ->
                    if (selectedDay == null) {
                        val eventDate = summary.date

                        val daySelectorDays = ArrayList<DaySelectorDay>()
                        var startDate = LocalDateTime.ofInstant(eventDate!!.toInstant(), ZoneId.systemDefault())
                        // This steps back to the locale's first day of the week and keeps the time
                        // of day. For example, a Wednesday in a Monday-first locale moves back two
                        // days, while a Monday stays put.
                        startDate = startDate.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))

                        for (i in 0..6) {
                            val date = Date.from(startDate.plusDays(i.toLong()).atZone(ZoneId.systemDefault()).toInstant())
                            val day = DaySelectorDay(date)
                            // At creation only the summary's own day is clickable. Another day in
                            // the week becomes clickable only if a later summary matches it, or
                            // through the today rule below.
                            day.isClickable = DateTimeFormatter2.isSameDay(eventDate, date)
                            daySelectorDays.add(day)
                        }

                        addAll(daySelectorDays)
                    } else {
                        selectedDay.isClickable = true
                    }
                }
            }
        }

        return DaySelectorData().apply {
            summaryDays.sortedWith(DateComparator())
                .apply {
                    // The first day on the selected date is picked. If that date lies outside
                    // every generated week, nothing is picked.
                    find { DateTimeFormatter2.isSameDay(it.date, selectedDateValue) }?.apply {
                        isPicked = true
                    }
                }
                .also {
                    // When the flag is true, every day up to and including today becomes
                    // clickable, and later days keep their state.
                    if (allowSelectFutureDate) {
                        val now = Date()
                        it.filter { it.date.before(now) || DateTimeFormatter2.isSameDay(it.date, now) }
                            .forEach {
                                it.isClickable = true
                            }
                    }
                }
                .also {
                    // toSet keeps the sorted order and drops elements that are equal under
                    // DaySelectorDay's equals.
                    days = it.toSet().toList()
                }
        }
    }

    fun getHistoryLocation(historyItem: HistoryItem): Location? {
        // Only HistoryItemEntry rows of the five listed types yield a location. A payload of an
        // unexpected class gives null through the as? casts.
        val entry = historyItem as? HistoryItemEntry
        val event = entry?.event

        return when (event?.type) {
            NotificationType.GeofenceEvent -> (event?.data as? GeofenceEvent)?.location
            NotificationType.CheckInEvent -> (event?.data as? CheckInEvent)?.location
            NotificationType.PlaceVisited -> (event?.data as? PlaceVisited)?.location
            NotificationType.Waypoint -> (event?.data as? Waypoint)?.location
            NotificationType.Sos -> (event?.data as? Sos)?.location
            else -> null
        }
    }

    fun getTripLocation(familyEvent: FamilyEvent<*>, end: Boolean): Location? {
        if (familyEvent.type != NotificationType.Trip) {
            return null
        }

        // The first two components of the Trip are bound as start and end. An event of type Trip
        // whose data is not a Trip throws on this cast.
        return (familyEvent.data as Trip).let { (startLocation, endLocation) ->
            if (end) endLocation else startLocation
        }
    }
}
