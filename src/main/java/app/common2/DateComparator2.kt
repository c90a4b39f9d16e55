/*
 * Orders two dates by Date.compareTo, giving a negative, zero or positive result.
 */
package app.common2

import java.util.Date

internal object DateComparator2 : (Date, Date?) -> Int {
    override operator fun invoke(first: Date, second: Date?) = first.compareTo(second)
}
