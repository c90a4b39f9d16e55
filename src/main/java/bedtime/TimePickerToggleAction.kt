/*
 * Toggles the first time picker on click. Expanding it also collapses the second, while collapsing
 * it leaves the second unchanged.
 */
package bedtime

import android.view.View
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView

class TimePickerToggleAction(
    private val firstPicker: TimePickerView,
    private val secondPicker: TimePickerView
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        if (firstPicker.isExpanded()) {
            firstPicker.setExpanded(false)
        } else {
            firstPicker.setExpanded(true)
            secondPicker.setExpanded(false)
        }
    }
}
