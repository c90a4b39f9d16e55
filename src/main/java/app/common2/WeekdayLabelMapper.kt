/*
 * Casts its argument to DayOfWeek and returns the resolver's short day name for it.
 */
package app.common2

import java.time.DayOfWeek
import kotlin.jvm.functions.Function1
import app.util.collections.j_2

class WeekdayLabelMapper(private val resolver: ProfileVisibilityHelper) : j_2(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any = resolver.getShortDayName(value as DayOfWeek)
}
