/*
 * Comparator wrapper that defers to its delegate and breaks ties by driver trips, placing more
 * trips first.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Profile

class DriverTripsComparator(delegate: Comparator<Triple<Profile, DriveStatistic, Double>>) :
    Comparator<Triple<Profile, DriveStatistic, Double>> {
    private val delegate =
        delegate

    override fun compare(
        o1: Triple<Profile, DriveStatistic, Double>,
        o2: Triple<Profile, DriveStatistic, Double>
    ): Int {
        val result = delegate.compare(o1, o2)
        return if (result == 0)
            // The arguments are swapped, so 5 driver trips sorts before 3.
            o2.second.driverTrips.compareTo(o1.second.driverTrips)
        else
            result
    }
}
