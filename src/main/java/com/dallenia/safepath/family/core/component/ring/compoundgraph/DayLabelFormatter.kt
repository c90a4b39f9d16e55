package com.dallenia.safepath.family.core.component.ring.compoundgraph

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels an hour-of-day axis value (0-24) on a 12-hour clock with the given am/pm texts, e.g. 0
 * gives "12 am", 13 gives "1 pm" and 24 gives "12 am".
 */
class DayLabelFormatter(private val amLabel: String, private val pmLabel: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val hour = Math.floorMod(value.toInt(), 24)
        val clock = if (hour % 12 == 0) 12 else hour % 12
        return "$clock ${if (hour < 12) amLabel else pmLabel}"
    }
}
