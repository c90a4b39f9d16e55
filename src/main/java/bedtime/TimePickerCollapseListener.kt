/*
 * Listens to the time picker's collapse animation and sets the "collapsed" content description on
 * its indicator image as soon as the animation starts.
 */
package bedtime

import android.view.animation.Animation
import android.widget.ImageView
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView
import app.resources4.StringIds

class TimePickerCollapseListener(private val timePicker: TimePickerView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        (timePicker.binding.filterValueTextView as ImageView).contentDescription = timePicker.context.getString(StringIds.collapsed)
    }
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
}
