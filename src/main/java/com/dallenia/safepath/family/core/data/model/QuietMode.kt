package com.dallenia.safepath.family.core.data.model

import java.time.LocalTime

/** A quiet-mode period of a wearable: from start to end on the days of its recurrence. */
class QuietMode(
    var id: String?,
    var title: String?,
    var start: LocalTime?,
    var end: LocalTime?,
    var enabled: Boolean,
    var recurrence: Recurrence?
) {
    override fun toString(): String = "QuietMode(id=$id, title=$title, start=$start, end=$end, enabled=$enabled, recurrence=$recurrence)"
}
