/*
 * Shows axis values as integers truncated toward zero, so 3.7 shows "3", and leaves 0 unlabeled.
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter

class IntegerAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {

        return if (value == 0f) {
            ""
        } else {
            value.toInt().toString()
        }
    }
}
