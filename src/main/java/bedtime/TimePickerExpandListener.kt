/*
 * Listens to the time picker's expand animation and sets the "expanded" content description on its
 * indicator image only after the animation ends.
 */
package bedtime

import android.view.animation.Animation
import android.widget.ImageView
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView
import app.resources4.StringIds

class TimePickerExpandListener(private val timePicker: TimePickerView) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        (timePicker.binding.filterValueTextView as ImageView).contentDescription = timePicker.context.getString(StringIds.expanded)
    }

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
