/*
 * Orders by the triple's third value, the score, ascending. The ranking in DriveServiceImpl
 * reverses it so that higher scores come first.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Profile

class ScoreComparator : Comparator<Triple<Profile, DriveStatistic, Double>> {
    override fun compare(
        o1: Triple<Profile, DriveStatistic, Double>,
        o2: Triple<Profile, DriveStatistic, Double>
    ) = o1.third.compareTo(o2.third)
}
