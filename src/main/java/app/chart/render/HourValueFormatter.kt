package app.chart.render

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * A formatter that converts a number of hours since the start of today into a time formatted with the given pattern
 */
class HourValueFormatter(
    pattern: String
) : ValueFormatter() {

    private val formatter: DateTimeFormatter
    /**
     * Midnight of the day this formatter was created, in the system zone. It does not move to the
     * next day unless a new formatter is created.
     */
    private val baseTime = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)

    init {
        // Digits follow the default locale's numbering style.
        val decimalStyle = DecimalStyle.ofDefaultLocale()
        formatter = DateTimeFormatter
            .ofPattern(pattern)
            .withDecimalStyle(decimalStyle)
            .withLocale(Locale.getDefault())
    }

    override fun getFormattedValue(value: Float): String {
        // toLong() truncates toward zero. For example, 2.9 becomes 02:00, and -1.5 becomes 23:00
        // of the previous day.
        val zonedDateTime = baseTime.plus(value.toLong(), ChronoUnit.HOURS)
        return formatter.format(zonedDateTime)
    }
}
