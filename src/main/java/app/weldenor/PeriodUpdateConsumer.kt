/*
 * Fills the edit screen's pickers from a loaded WeldeNor period, then attaches their change
 * listeners and sets the save button state. Values go into the pickers before any listener is
 * attached, so this first fill cannot reach the new listeners.
 */
package app.weldenor

import app.homebase.DispatchingListener
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity
import com.dallenia.safepath.family.core.data.model.WeldeNor
import io.reactivex.rxjava3.functions.Consumer

class PeriodUpdateConsumer(
        private val activity: EditWeldeNorActivity
) : Consumer<WeldeNor> {
    override fun accept(weldeNor: WeldeNor) {
        weldeNor.run {
            activity.timePickerBinding.weekDaysPicker.setInitialSelectedDays(days)
            // A null start or end leaves that picker as it was.
            start?.let { time -> activity.timePickerBinding.startTimePicker.setTime(time.hour, time.minute) }
            end?.let { time -> activity.timePickerBinding.endTimePicker.setTime(time.hour, time.minute) }
            activity.timePickerBinding.apply {
                weekDaysPicker.setOnWeekDaySelectedListener(WeekDaySelectionListener(activity))
                // Both time pickers share this one listener instance.
                val listener = DispatchingListener(activity, 8)
                endTimePicker.onTimePickerChanged = listener
                startTimePicker.onTimePickerChanged = listener
                activity.binding.saveTimePeriodButton.isEnabled = activity.hasChanges
            }
        }
    }
}
