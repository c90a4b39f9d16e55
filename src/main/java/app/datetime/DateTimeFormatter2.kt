/*
 * Gives the screens one entry point for date and time texts by forwarding each call to
 * DateTimeUtils. Only formatTime for a LocalTime does work of its own: it turns null into an empty
 * text and otherwise passes the hour and minute to formatTimeOfDay. Every member but
 * formatDuration is @JvmStatic, so Java code reaches formatDuration through INSTANCE.
 */
package app.datetime

import android.content.Context
import java.time.Instant
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date

/** The date and time texts the screens show; the rules live in [DateTimeUtils]. */
object DateTimeFormatter2 {
    @JvmStatic
    fun formatTimeOfDay(context: Context, hour: Int, minute: Int): String =
        DateTimeUtils.formatTimeOfDay(context, hour, minute)

    @JvmStatic
    fun isSameDay(date1: Date, date2: Date?): Boolean = DateTimeUtils.isSameDay(date1, date2)

    /**
     * CollisionAlertWindow shows a collision's alert only while this result is above 0.
     */
    @JvmStatic
    fun millisUntilTimeout(time: Date, timeoutSeconds: Long): Long =
        DateTimeUtils.millisUntilTimeout(time, timeoutSeconds)

    /**
     * The Long? and LocalTime? overloads share a name, so a bare null argument from Kotlin or Java
     * matches both and does not compile; the null must be typed to pick one.
     */
    @JvmStatic
    fun formatTime(time: Long?, context: Context): String = DateTimeUtils.formatTime(time, context)

    /** A time of day (an alarm's) in the device's time format; no time gives an empty text. */
    @JvmStatic
    fun formatTime(time: LocalTime?, context: Context): String =
        if (time == null) "" else DateTimeUtils.formatTimeOfDay(context, time.hour, time.minute)

    /**
     * The return type is java.time.format.DateTimeFormatter, because Kotlin's explicit import wins
     * over the app.datetime.DateTimeFormatter object in this package, so the name here never means
     * that object.
     */
    @JvmStatic
    fun toFormatter(pattern: String): DateTimeFormatter = DateTimeUtils.toFormatter(pattern)

    @JvmStatic
    fun millisSince(time: Instant): Long = DateTimeUtils.millisSince(time)

    @JvmStatic
    fun millisAgo(time: Date?): Long = DateTimeUtils.millisAgo(time)

    @JvmStatic
    fun formatWithPattern(time: Date?, pattern: String?): String = DateTimeUtils.formatWithPattern(time, pattern)

    @JvmStatic
    fun formatRelativeInstant(time: Instant?, context: Context): String =
        DateTimeUtils.formatRelativeInstant(time, context)

    @JvmStatic
    fun formatRelativeDateTime(time: Date, context: Context): String =
        DateTimeUtils.formatRelativeDateTime(time, context)

    @JvmStatic
    fun formatLocalTime(time: LocalTime?, context: Context): String = DateTimeUtils.formatLocalTime(time, context)

    @JvmStatic
    fun formatDateShort(time: Date, context: Context): String = DateTimeUtils.formatDateShort(time, context)

    @JvmStatic
    fun formatRelativeOrDate(time: Date?, context: Context, defaultValue: String): String =
        DateTimeUtils.formatRelativeOrDate(time, context, defaultValue)

    @JvmStatic
    fun formatDurationBetween(context: Context, start: Date, end: Date?): String =
        DateTimeUtils.formatDurationBetween(context, start, end)

    /** Analytics bucket of the span from [start] to [end] ("0-2" ... "10+" hours). */
    fun formatDuration(start: LocalTime, end: LocalTime): String = DateTimeUtils.durationBucket(start, end)
}
