/*
 * Turns a date into its ISO-8601 UTC instant string, or null for null.
 */
package app.datetime

import java.util.Date

class DateStringConverter {

    fun toIsoString(date: Date?): String? =
        date?.toInstant()?.toString()
}
