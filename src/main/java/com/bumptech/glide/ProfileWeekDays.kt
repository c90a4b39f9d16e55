@file:JvmName("ProfileWeekDays")

package com.bumptech.glide

import com.dallenia.safepath.family.core.data.model.ProfileData
import java.time.DayOfWeek

/**
 * The app's own helper, kept in the package its callers name (not Glide's): the days a profile's
 * weekday or weekend rules cover, Monday first. The weekend is the profile's stored weekend, or
 * Saturday and Sunday while none is stored; an empty stored weekend makes every day a weekday.
 * Callers compare the result with stored day lists, so the order is always the week's order.
 */
fun getProfileWeekDays(profile: ProfileData?, isWeekend: Boolean): List<DayOfWeek> {
    val weekend = profile?.weekend ?: listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)
    return DayOfWeek.values().filter { weekend.contains(it) == isWeekend }
}
