@file:JvmName("LocalTimeFormat")

package app.datetime

import android.content.Context
import java.time.LocalTime

/** This time as the device shows clock times (12- or 24-hour, per its settings). */
fun LocalTime?.formatLocalTime(context: Context): String = DateTimeUtils.formatLocalTime(this, context)
