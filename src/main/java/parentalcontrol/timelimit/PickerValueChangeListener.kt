/*
 * One NumberPicker listener shared by three screens and chosen by type: 0 for the time limit
 * activity, 1 for a time limit list row, any other value for the quest star count. The target is
 * cast to the class that matches type, so a mismatched pair throws ClassCastException on the first
 * change.
 */
package parentalcontrol.timelimit

import android.widget.NumberPicker
import app.quests.AddQuestFragment
import app.timelimits.adapter.RewardViewHolder as BaseTimeLimitViewHolder
import app.timelimits.adapter.TimeLimitViewHolder2
import app.timelimits.adapter.UserLimitViewHolder
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity

// type selects which kind of target this listener serves
class PickerValueChangeListener(
    private val target: Any,
    private val type: Int
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(
        picker: NumberPicker,
        oldVal: Int,
        newVal: Int
    ) {
        when (type) {
            0 -> {
                val activity = target as TimeLimitsSinglePlatformActivity
                // Any change enables confirm. The value is stored for whichever tab is showing, as
                // an index that ProfileSaveMapper later turns into minutes at 15 per step.
                activity.binding.confirmButton.setEnabled(true)
                if (activity.isWeekdayTab) {
                    activity.weekdayIndex = activity.binding.valuePicker.value
                } else {
                    activity.weekendIndex = activity.binding.valuePicker.value
                }
            }

            1 -> {
                val holder = target as BaseTimeLimitViewHolder
                val cb = holder.callback
                // The row passed to the callback comes from the picker's tag, not from target, so
                // the picker's tag must hold a row holder.
                val pickerHolder = picker.tag as BaseTimeLimitViewHolder

                // These two holder kinds translate the picker index through their timeValues list,
                // so newVal must be a valid index there; other holders report the raw picker
                // value.
                if (holder is TimeLimitViewHolder2 || holder is UserLimitViewHolder) {
                    cb.onPickerValueChanged(pickerHolder, holder.timeValues[newVal])
                } else {
                    cb.onPickerValueChanged(pickerHolder, newVal)
                }
            }

            else -> {
                val activity = target as AddQuestFragment
                val textView = activity.starCountView
                textView.text = newVal.toString()
            }
        }
    }
}
