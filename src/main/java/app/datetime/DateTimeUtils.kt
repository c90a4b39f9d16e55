/*
 * Formats dates, instants and times for display using Android DateUtils, ICU relative formatting,
 * and the device's default zone and locale; it also offers small clock helpers. The three relative
 * formatters share one ladder: under an hour they show minutes or a "now" string, then today, then
 * yesterday, then a weekday within six days, and after that a date. Each reads the clock itself,
 * so the output depends on when it is called. Day tests go through isToday, isYesterday,
 * daysBetween or toLocalDate, which compare calendar days rather than elapsed hours.
 */
package app.datetime

import android.content.Context
import android.icu.text.RelativeDateTimeFormatter
import android.text.format.DateUtils
import app.device.DurationFormatter
import app.resources4.StringIds
import app.resources4.StringResources
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import timber.log.Timber

object DateTimeUtils {
    /**
     * A null time returns defaultValue. Otherwise the minutes elapsed pick the branch. A future
     * time gives negative minutes, skips the first branch and falls through to the day checks.
     */
    @JvmStatic
    fun formatRelativeOrDate(time: Date?, context: Context, defaultValue: String): String {
        if (time == null) return defaultValue

        // The value is truncated to whole minutes, so 59 s ago gives 0 and the "right now" string,
        // while 90 s ago gives 1.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisAgo(time)).toInt()
        return when {
            // This branch wins even across midnight: 23:50 viewed at 00:10 reads as 20 minutes
            // rather than yesterday.
            minutes in 0..59 ->
                if (minutes == 0) context.resources.getString(StringIds.time_right_now)
                else context.resources.getQuantityString(StringResources.relative_period_minutes,
                    minutes,
                    minutes)
            isToday(time) -> context.resources.getString(StringIds.time_today,
                formatTime(time.time, context))
            // DAY_IN_MILLIS resolution makes DateUtils return the relative day word, which ICU
            // then joins with the clock time.
            isYesterday(time) -> {
                val relative = RelativeDateTimeFormatter.getInstance()
                val day = DateUtils.getRelativeTimeSpanString(time.time,
                    Calendar.getInstance().time.time,
                    DateUtils.DAY_IN_MILLIS).toString()
                val hour = formatTime(time.time, context)
                relative.combineDateAndTime(day, hour)
            }
            else -> {
                // This is an absolute difference of day-of-year values, so a time four days ahead
                // and one four days back both give 4.
                val days = daysBetween(Calendar.getInstance().time, time)
                if (days in 0..6) {
                    val hour = DateUtils.formatDateTime(context, time.time, DateUtils.FORMAT_SHOW_TIME)
                    val day = DateUtils.formatDateTime(context,
                        time.time, DateUtils.FORMAT_SHOW_WEEKDAY)
                    RelativeDateTimeFormatter.getInstance().combineDateAndTime(day, hour)
                } else {
                    // Beyond six days it shows the abbreviated month, day and time, with no year.
                    DateUtils.formatDateTime(context,
                        time.time,
                        DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)
                }
            }
        }
    }

    /**
     * Today or yesterday gives the relative day word. Otherwise, times after the cutoff of seven
     * days back show the weekday name, and older ones a medium locale date. Any time after the
     * cutoff, including future ones, takes the weekday branch.
     */
    fun formatDateShort(time: Date, context: Context): String {
        return when {
            isToday(time) || isYesterday(time) -> DateUtils.getRelativeTimeSpanString(time.time,
                Calendar.getInstance().time.time,
                DateUtils.DAY_IN_MILLIS).toString()
            else -> {
                // The cutoff is midnight today minus seven days. On a Friday it is the previous
                // Friday at 00:00, so later times on that day also show "Friday".
                val today = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    add(Calendar.DAY_OF_MONTH, -7)
                }
                when {
                    time.after(today.time) -> DateUtils.formatDateTime(context,
                        time.time, DateUtils.FORMAT_SHOW_WEEKDAY)
                    else -> DateFormat.getDateInstance(
                        DateFormat.MEDIUM, Locale.getDefault()).format(time)
                }
            }
        }
    }

    /**
     * Follows the same ladder as formatRelativeOrDate, but uses the time_now string at zero
     * minutes, plain clock time for today, and a space instead of ICU to join yesterday with the
     * time. The date must be non-null.
     */
    @JvmStatic
    fun formatRelativeDateTime(time: Date, context: Context): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisAgo(time)).toInt()
        return when {
            minutes in 0..59 ->
                if (minutes == 0) {
                    context.resources.getString(StringIds.time_now)
                } else {
                    context.resources.getQuantityString(
                        StringResources.relative_period_minutes, minutes, minutes
                    )
                }
            isToday(time) -> DateUtils.formatDateTime(
                context,
                time.time,
                DateUtils.FORMAT_SHOW_TIME
            )
            isYesterday(time) -> DateUtils.getRelativeTimeSpanString(
                time.time,
                Calendar.getInstance().time.time,
                DateUtils.DAY_IN_MILLIS
            ).toString() + " " + DateUtils.formatDateTime(
                context, time.time, DateUtils.FORMAT_SHOW_TIME
            )

            else -> {
                val days = daysBetween(Calendar.getInstance().time, time)
                when {
                    // Within six days, one DateUtils call gives weekday and time. Otherwise a "d
                    // MMM." pattern, such as "5 Mar.", is followed by the time.
                    days in 0..6 -> DateUtils.formatDateTime(
                        context,
                        time.time,
                        DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME
                    )
                    else -> SimpleDateFormat("d MMM.", Locale.getDefault()).format(time) + " " + DateUtils.formatDateTime(
                        context,
                        time.time,
                        DateUtils.FORMAT_SHOW_TIME
                    )
                }
            }
        }
    }

    /**
     * Instant form of the ladder; null yields an empty string. Minutes are absolute, so a time 30
     * minutes ahead also reads as 30 minutes.
     */
    fun formatRelativeInstant(time: Instant?, context: Context): String {
        if (time == null) {
            return ""
        }

        val minutes = Duration.between(now(), time).toMinutes().absoluteValue.toInt()
        return when {
            minutes in 0..59 ->
                if (minutes == 0) context.resources.getString(StringIds.time_right_now)
                else context.resources.getQuantityString(StringResources.relative_period_minutes,
                    minutes,
                    minutes)
            // Today and yesterday are decided by local dates in the system zone: the instant's
            // date is compared with now's date, and with now's date minus one day.
            toLocalDate(time).isEqual(toLocalDate(now())) -> DateUtils.formatDateTime(context,
                time.toEpochMilli(), DateUtils.FORMAT_SHOW_TIME)
            toLocalDate(time).isEqual(toLocalDate(now()).minus(1, ChronoUnit.DAYS)) -> {
                val relative = RelativeDateTimeFormatter.getInstance()
                val day = DateUtils.getRelativeTimeSpanString(
                    time.toEpochMilli(),
                    now().toEpochMilli(),
                    DateUtils.DAY_IN_MILLIS
                ).toString()
                val hour = DateUtils.formatDateTime(context, time.toEpochMilli(),
                    DateUtils.FORMAT_SHOW_TIME)
                relative.combineDateAndTime(day, hour)
            }
            else -> {
                // Counts whole days between the two local midnights, as an absolute value. Monday
                // 23:00 against Wednesday 01:00 gives 2.
                val days =
                    Duration.between(toLocalDate(time).atStartOfDay(),
                        toLocalDate(now()).atStartOfDay())
                        .toDays().toInt().absoluteValue
                if (days in 0..6) {
                    val hour = DateUtils.formatDateTime(context, time.toEpochMilli(),
                        DateUtils.FORMAT_SHOW_TIME)
                    val day = DateUtils.formatDateTime(context,
                        time.toEpochMilli(),
                        DateUtils.FORMAT_SHOW_WEEKDAY)
                    RelativeDateTimeFormatter.getInstance().combineDateAndTime(day, hour)
                } else {
                    DateUtils.formatDateTime(context,
                        time.toEpochMilli(),
                        DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)
                }
            }
        }
    }

    /**
     * A null end counts as zero duration. Otherwise end minus start in millis is truncated to
     * whole seconds before formatting, so 90,500 ms becomes 90 s. An end before start passes a
     * negative value on unchanged.
     */
    @JvmStatic
    fun formatDurationBetween(context: Context, start: Date, end: Date?): String {
        val duration = if (end != null) {
            end.time - start.time
        } else {
            0L
        }
        return DurationFormatter.formatDuration(context, TimeUnit.MILLISECONDS.toSeconds(duration), false)
    }

    /**
     * Places both times on today's date. If end is not after start, the end moves a day forward,
     * so 22:00 to 06:00 spans 8 hours and equal times span 24 hours. Both times carry now's
     * seconds, so those cancel out.
     */
    fun durationBucket(start: LocalTime, end: LocalTime): String {
        val now = LocalDateTime.now()
        val startMinutes = now.withHour(start.hour).withMinute(start.minute)
        var endMinutes = now.withHour(end.hour).withMinute(end.minute)

        if (end.isBefore(start) || start == end) {
            endMinutes = endMinutes.plusDays(1)
        }

        val duration = Duration.between(startMinutes, endMinutes)

        return when {
            // The checks use strict greater-than, so exactly 8 hours falls in "6-8" and exactly 10
            // hours in "8-10".
            duration.toMinutes() > TimeUnit.HOURS.toMinutes(10) -> "10+"
            duration.toMinutes() > TimeUnit.HOURS.toMinutes(8) -> "8-10"
            duration.toMinutes() > TimeUnit.HOURS.toMinutes(6) -> "6-8"
            duration.toMinutes() > TimeUnit.HOURS.toMinutes(4) -> "4-6"
            duration.toMinutes() > TimeUnit.HOURS.toMinutes(2) -> "2-4"
            else -> "0-2"
        }
    }

    /**
     * Null gives an empty string; otherwise the epoch millis are shown as a clock time in the
     * device's format.
     */
    @JvmStatic
    fun formatTime(time: Long?, context: Context): String {
        if (time == null) {
            return ""
        }
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME)
    }

    /**
     * Positive for past instants, negative for future ones.
     */
    @JvmStatic
    fun millisSince(time: Instant): Long {
        val timestamp = time.toEpochMilli()
        return now().toEpochMilli() - timestamp
    }

    /**
     * Builds today's calendar at the given hour and minute through todayAt, then formats only the
     * time part.
     */
    @JvmStatic
    fun formatTimeOfDay(ct: Context, hour: Int, minutes: Int): String {
        val time = todayAt(hour, minutes)
        return DateUtils.formatDateTime(ct, time.timeInMillis, DateUtils.FORMAT_SHOW_TIME)
    }

    /**
     * A null date2 leaves cal2 at the current moment, so the call then checks whether date1 is
     * today. Day and year are compared in the default zone.
     */
    @JvmStatic
    fun isSameDay(date1: Date, date2: Date?): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1
        date2?.let {
            cal2.time = it
        }

        val sameDay = cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        val sameYear = cal1[Calendar.YEAR] == cal2[Calendar.YEAR]

        return sameDay && sameYear
    }

    /**
     * Both arguments are epoch millis. The result is true once the deadline is strictly before
     * now, and every call logs start, deadline and current time at debug level.
     */
    @JvmStatic
    fun isTimeoutReached(startTime: Long, timeout: Long): Boolean {
        val timeoutTime = Date(startTime + timeout)
        Timber.d(
            "TimeoutReached | startTime: %s | timeoutTime: %s | currentTime: %s",
            Date(startTime),
            timeoutTime.toString(),
            Calendar.getInstance().time.toString()
        )

        return timeoutTime.before(Date())
    }

    /**
     * A null time formats the current time. Otherwise today's date is used with the given hour and
     * minute; the current seconds are kept but not shown.
     */
    @JvmStatic
    fun formatLocalTime(time: LocalTime?, context: Context): String {
        val cal = Calendar.getInstance()
        time?.let {
            cal[Calendar.HOUR_OF_DAY] = it.hour
            cal[Calendar.MINUTE] = it.minute
        }
        return DateUtils.formatDateTime(context, cal.timeInMillis, DateUtils.FORMAT_SHOW_TIME)
    }

    /**
     * The pattern uses the default locale for text and for digits, so numerals follow that
     * locale's zero digit.
     */
    fun toFormatter(pattern: String): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(pattern)
            .withDecimalStyle(DecimalStyle.ofDefaultLocale())
            .withLocale(Locale.getDefault())
    }

    /**
     * Null in gives null out. Otherwise the result is ISO local date-time text in the device zone,
     * with no offset appended.
     */
    @JvmStatic
    fun toIsoLocalDateTime(date: Date?): String? {
        return date?.let {
            ZonedDateTime.ofInstant(it.toInstant(), ZoneId.of(TimeZone.getDefault().id))
                .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
    }

    /**
     * DateUtils.isToday compares calendar days in the default zone.
     */
    fun isToday(time: Date): Boolean {
        return DateUtils.isToday(time.time)
    }

    /**
     * Null counts as zero. The result is positive for past dates and negative for future ones; the
     * Calendar round trip keeps the date's own millis.
     */
    @JvmStatic
    fun millisAgo(time: Date?): Long {
        if (time == null) return 0L
        val ago = Calendar.getInstance().apply { this.time = time }
        return Calendar.getInstance().timeInMillis - ago.timeInMillis
    }

    /**
     * Remaining millis of a timeout started at time. A 60 s timeout started 45 s ago gives 15,000,
     * and the value turns negative once the timeout has passed.
     */
    @JvmStatic
    fun millisUntilTimeout(time: Date, timeoutSecond: Long): Long {
        return TimeUnit.SECONDS.toMillis(timeoutSecond) - millisAgo(time)
    }

    /**
     * Absolute difference of day-of-year fields in the default zone, ignoring year and time of
     * day. 23:59 one day and 00:01 the next give 1.
     */
    fun daysBetween(pivot: Date, end: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = pivot
        val calendarTarget = Calendar.getInstance()
        calendarTarget.time = end
        return (calendarTarget[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR]).absoluteValue
    }

    /**
     * Shifts the time forward by one day's millis and asks whether that lands on today.
     */
    fun isYesterday(time: Date): Boolean {
        return DateUtils.isToday(time.time + DateUtils.DAY_IN_MILLIS)
    }

    /**
     * A null time or pattern gives an empty string. Today or yesterday uses the relative day word;
     * any other time is formatted with the pattern in the default locale.
     */
    fun formatWithPattern(time: Date?, pattern: String?): String {
        if (time == null || pattern == null) {
            return ""
        }
        val todayOrYesterday = isToday(time) || isYesterday(time)
        return if (todayOrYesterday) {
            DateUtils.getRelativeTimeSpanString(time.time,
                Calendar.getInstance().time.time,
                DateUtils.DAY_IN_MILLIS).toString()
        } else {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            format.format(time)
        }
    }

    /**
     * Set with five fields replaces date, hour and minute but leaves seconds and millis at the
     * current clock values.
     */
    fun todayAt(hour: Int, minutes: Int): Calendar {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.set(calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            hour,
            minutes)
        return calendar
    }

    /**
     * The Instant helpers above read the clock through this function.
     */
    fun now(): Instant {
        return Instant.now()
    }

    /**
     * Calendar date of the instant in the system default zone.
     */
    fun toLocalDate(time: Instant): LocalDate {
        return LocalDateTime.ofInstant(time, ZoneId.systemDefault()).toLocalDate()
    }
}
