package com.dallenia.safepath.family.core.data.model

import java.time.LocalTime

/** An alarm set on a wearable: a titled time of day that repeats by its recurrence. */
class Alarm {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var time: LocalTime? = null
    var enabled: Boolean = true
    var recurrence: Recurrence = Recurrence()

    override fun toString(): String = "Alarm(id=$id, title=$title, time=$time, enabled=$enabled, recurrence=$recurrence)"
}
