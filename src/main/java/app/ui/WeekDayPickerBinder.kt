/*
 * Single-method callback that is handed a week-day picker view to bind.
 */
package app.ui

import com.dallenia.safepath.family.core.component.WeekDayPickerView

fun interface WeekDayPickerBinder {

    fun bindPicker(weekDayPicker: WeekDayPickerView)
}
