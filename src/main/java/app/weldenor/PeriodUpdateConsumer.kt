package app.weldenor

import app.homebase.DispatchingListener
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity
import com.dallenia.safepath.family.core.data.model.WeldeNor
import io.reactivex.rxjava3.functions.Consumer

class PeriodUpdateConsumer(
        private val activity: EditWeldeNorActivity
) : Consumer<WeldeNor> {
    /**
     * Pickers are seeded before the listeners are attached, so the initial values do not pass
     * through them.
     */
    override fun accept(weldeNor: WeldeNor) {
        weldeNor.run {
            activity.binding.weekDaysPicker.setInitialSelectedDays(days)
            // A null start or end leaves that picker at its current time.
            start?.let { time -> activity.binding.endTimePicker.setTime(time.hour, time.minute) }
            end?.let { time -> activity.binding.startTimePicker.setTime(time.hour, time.minute) }
            activity.binding.apply {
                weekDaysPicker.setOnWeekDaySelectedListener(WeekDaySelectionListener(activity))
                // One listener instance serves both time pickers.
                val listener = DispatchingListener(activity, 8)
                endTimePicker.setOnTimePickerChanged(listener)
                startTimePicker.setOnTimePickerChanged(listener)
                // The save button reflects activity.hasChanges as it is at load time.
                activity.buttonsBinding.saveButton.isEnabled = activity.hasChanges
            }
        }
    }
}
