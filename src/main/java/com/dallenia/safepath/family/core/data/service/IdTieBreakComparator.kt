/*
 * Comparator wrapper that defers to its delegate and breaks any remaining tie by ascending profile
 * id.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Profile

class IdTieBreakComparator(delegate: Comparator<Triple<Profile, DriveStatistic, Double>>) :
    Comparator<Triple<Profile, DriveStatistic, Double>> {
    private val delegate =
        delegate

    override fun compare(
        o1: Triple<Profile, DriveStatistic, Double>,
        o2: Triple<Profile, DriveStatistic, Double>
    ): Int {
        val result = delegate.compare(o1, o2)
        return if (result == 0)
            // compareValues accepts nullable values and orders a null before any non-null value.
            compareValues(o1.first.id, o2.first.id)
        else
            result
    }
}
