@file:JvmName("TimeLimitTexts")

package com.bumptech.glide

import android.content.Context
import app.resources4.StringIds

/**
 * The app's own helper, kept in the package its callers name (not Glide's): a time limit of the
 * given minutes as the pickers and rows show it. 0 reads as no limit; otherwise whole hours and
 * the minutes left over, e.g. 45 -> minutes, 60 -> one hour, 120 -> hours, 135 -> hours and minutes.
 */
fun formatTimeLimit(context: Context, minutes: Int): String {
    if (minutes <= 0) {
        return context.getString(StringIds.timelimits_time_no_limit)
    }
    val hours = minutes / 60
    val rest = minutes % 60
    return when {
        hours == 0 -> context.getString(StringIds.timelimits_time_mins, rest)
        rest == 0 && hours == 1 -> context.getString(StringIds.timelimits_time_hour, hours)
        rest == 0 -> context.getString(StringIds.timelimits_time_hours, hours)
        else -> context.getString(StringIds.timelimits_time_hours_mins, hours, rest)
    }
}
