/*
 * Holds a list of days with clickable and picked flags. The constructor can deep-copy another
 * instance, and select moves the pick to a given day.
 */
package com.dallenia.safepath.family.core.data.model

import java.util.Date

class DaySelectorData(data: DaySelectorData? = null) {
    var days: List<DaySelectorDay>? = emptyList()

    /**
     * Copies each day into a new object with its own Date, so later changes to the source don't
     * reach this copy. A null or empty source leaves days empty.
     */
    init {
        data?.days?.let { daysTemp ->
            if (daysTemp.isNotEmpty()) {
                val daysFinal = mutableListOf<DaySelectorDay>()
                data.days?.forEach {
                    val dayNew = DaySelectorDay(Date(it.date.time))
                    dayNew.isClickable = it.isClickable
                    dayNew.isPicked = it.isPicked
                    daysFinal.add(dayNew)
                }
                days = daysFinal
            }
        }
    }

    fun getDayIndex(): Int {
        days?.forEachIndexed { index, day ->
            if (day.isPicked) return index
        }
        return -1
    }

    fun select(day: DaySelectorDay) {
        val daysList = days ?: return
        daysList.firstOrNull { it.isPicked }?.isPicked = false
        // indexOf compares days by date only, so the first day with an equal date gets picked. A
        // day not in the list gives -1 and throws.
        daysList[daysList.indexOf(day)].isPicked = true
    }
}
