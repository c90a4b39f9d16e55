/*
 * Turns a number of seconds into localized text in a single unit: seconds under a minute,
 * otherwise whole days, hours or minutes, always truncated down. formatDuration uses plural
 * resources and picks a capitalized or lower-case form. formatCompactDuration builds on
 * formatShortDuration to show hours and minutes together when the time is under a day.
 */
package app.device

import android.content.Context
import app.resources4.StringIds
import app.resources4.StringResources
import java.util.concurrent.TimeUnit

object DurationFormatter {

  /**
   * These are 86400, 3600 and 60 seconds, and every branch below compares against them.
   */
  @JvmField val SECONDS_PER_DAY = TimeUnit.DAYS.toSeconds(1)
  @JvmField val SECONDS_PER_HOUR = TimeUnit.HOURS.toSeconds(1)
  @JvmField val SECONDS_PER_MINUTE = TimeUnit.MINUTES.toSeconds(1)

  @JvmStatic
  fun formatDuration(context: Context, durationSeconds: Long, capitalized: Boolean): String {
    // The minute test runs first, then days before hours, so each value lands in the largest unit
    // it reaches: 90000 s gives 1 day, 3700 s gives 1 hour and 150 s gives 2 minutes.
    return when {
      durationSeconds < SECONDS_PER_MINUTE -> {
        val formatId = if (capitalized) StringResources.capitalized_period_seconds else StringResources.period_seconds
        // The count both selects the plural form and fills the format, and negative values also
        // land in this branch.
        context.resources.getQuantityString(formatId,
                                            durationSeconds.toInt(),
                                            durationSeconds)
      }
      durationSeconds >= SECONDS_PER_DAY -> {
        // toDays truncates, so 172799 s still reads as 1 day.
        val duration = TimeUnit.SECONDS.toDays(durationSeconds).toInt()
        val formatId = if (capitalized) StringResources.capitalized_period_days else StringResources.period_days
        context.resources.getQuantityString(formatId,
                                            duration,
                                            duration)
      }
      durationSeconds >= SECONDS_PER_HOUR -> {
        val duration = TimeUnit.SECONDS.toHours(durationSeconds).toInt()
        val formatId = if (capitalized) StringResources.capitalized_period_hours else StringResources.period_hours
        context.resources.getQuantityString(formatId,
                                            duration,
                                            duration)
      }
      else -> {
        val duration = TimeUnit.SECONDS.toMinutes(durationSeconds).toInt()
        val formatId = if (capitalized) StringResources.capitalized_period_minutes else StringResources.period_minutes
        context.resources.getQuantityString(formatId,
                                            duration,
                                            duration)
      }
    }
  }

  fun formatShortDuration(context: Context, durationSeconds: Long): String {
    return when {
      // Seconds and days use plain strings with no plural form, while hours and minutes use plural
      // resources.
      durationSeconds < SECONDS_PER_MINUTE ->
        context.resources.getString(StringIds.short_period_seconds,
                                    durationSeconds)
      durationSeconds >= SECONDS_PER_DAY -> {
        val duration = TimeUnit.SECONDS.toDays(durationSeconds).toInt()
        context.resources.getString(StringIds.short_period_days,
                                    duration)
      }
      durationSeconds >= SECONDS_PER_HOUR -> {
        val duration = TimeUnit.SECONDS.toHours(durationSeconds).toInt()
        context.resources.getQuantityString(StringResources.short_period_hours,
                                            duration,
                                            duration)
      }
      else -> {
        val duration = TimeUnit.SECONDS.toMinutes(durationSeconds).toInt()
        context.resources.getQuantityString(StringResources.short_period_minutes,
                                            duration,
                                            duration)
      }
    }
  }

  fun formatCompactDuration(context: Context, durationSeconds: Long): String {
    val hours = TimeUnit.SECONDS.toHours(durationSeconds).toInt()

    if (hours < 24) {
      // These are the minutes left after whole hours are removed, so 5400 s gives 1 hour and 30
      // minutes.
      val minutes = TimeUnit.SECONDS.toMinutes(durationSeconds - hours * 60 * 60).toInt()

      // Two pieces are joined only when both parts are non-zero. For 5400 s this is the short hour
      // text for 5400 followed by the short minute text for 1800. Exactly 3600 s, anything under
      // an hour, and 24 hours or more each produce a single unit.
      if (hours > 0 && minutes > 0) {
        return "${formatShortDuration(context,
                                      durationSeconds)} ${formatShortDuration(context,
                                                                              durationSeconds - hours * 60 * 60)}"
      }
    }

    return formatShortDuration(context, durationSeconds)
  }
}
