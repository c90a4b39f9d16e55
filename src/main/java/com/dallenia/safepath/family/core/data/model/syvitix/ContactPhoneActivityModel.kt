/*
 * Groups phone activity events into per-day buckets, newest day first, covering today and the days
 * before it up to daysAgo. The constructor does all the work, and the map is keyed by local
 * midnight in the system zone.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet

class ContactPhoneActivityModel(daysAgo: Int, events: PhoneActivityEventsEntity) {

    var phoneActivityMap: TreeMap<LocalDateTime, Set<PhoneActivityEventEntity>> =
            TreeMap(Collections.reverseOrder<LocalDateTime>())

    init {
        if (!events.activityRecords.isEmpty()) {
            // Creates each day key in advance, so daysAgo 3 gives today, yesterday and the day
            // before, while 0 or less creates none.
            for (days in 0 until daysAgo) {
                val date =
                        LocalDateTime.now(ZoneId.systemDefault())
                                .toLocalDate()
                                .atStartOfDay()
                                .minusDays(days.toLong())
                phoneActivityMap[date] = TreeSet(Collections.reverseOrder())
            }
            for (phoneActivityEventeEntity in events.activityRecords) {
                val dateTime =
                        Instant.ofEpochMilli(phoneActivityEventeEntity.timestamp)
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .atStartOfDay()
                // Events whose local day has no key, such as older ones, are dropped.
                val phoneActivity = phoneActivityMap[dateTime]
                if (phoneActivity != null) {
                    val phoneActivityTemp = phoneActivity.toMutableSet()
                    phoneActivityTemp.add(phoneActivityEventeEntity)
                    phoneActivityMap.put(dateTime, phoneActivityTemp)
                }
            }
        }
    }
}
