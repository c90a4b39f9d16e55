package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import java.time.LocalDate

/**
 * True when this off time was extended today: its first extension is dated today (the check the
 * rewards screens make). No extension gives false.
 */
fun ProfileOffTime.isToday(): Boolean {
    val extensions = extensions
    return !extensions.isNullOrEmpty() && extensions[0].date == LocalDate.now()
}
