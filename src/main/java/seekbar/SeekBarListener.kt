package seekbar

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/** The position an [IndicatorSeekBar] reports while it is dragged. */
typealias SeekPosition = SeekParams

/**
 * An [OnSeekChangeListener] with the screen-side names: touch start and stop of the thumb, the
 * positions while seeking, and [onSeekIdle] once a drag has ended.
 */
interface SeekBarListener : OnSeekChangeListener {

    fun onStartTracking(seekBar: IndicatorSeekBar)

    fun onStopTracking(seekBar: IndicatorSeekBar)

    /** Called after [onStopTracking], when the user has let go of the thumb. */
    fun onSeekIdle()

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        onStartTracking(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        onStopTracking(seekBar)
        onSeekIdle()
    }
}
