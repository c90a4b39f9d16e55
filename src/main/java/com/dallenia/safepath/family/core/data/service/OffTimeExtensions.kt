package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import java.time.LocalDate

/**
 * True when the off time's first extension is dated today (the dashboard then shifts the window's
 * start by that extension).
 */
fun ProfileOffTime.isToday(): Boolean = extensions?.firstOrNull()?.date == LocalDate.now()
