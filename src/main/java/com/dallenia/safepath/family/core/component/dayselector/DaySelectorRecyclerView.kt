package com.dallenia.safepath.family.core.component.dayselector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.dayselector.DaySelectedListener
import app.dayselector.DaySelectorAdapter
import app.dayselector.VisibilityState
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.DaySelectorDay

/**
 * The history screens' strip of days that slides down under the date title. [DaySelectorAdapter]
 * reads and moves the pick ([pickedPosition]) and reports a new pick to [dayPickedListener];
 * [state] follows the slide animations.
 */
class DaySelectorRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    lateinit var dayAdapter: DaySelectorAdapter

    var state: VisibilityState = VisibilityState.Hidden

    /** Position of the picked day, -1 while none is picked. */
    var pickedPosition: Int = -1

    var dayPickedListener: DaySelectedListener? = null
        private set

    fun setListener(listener: DaySelectedListener?) {
        dayPickedListener = listener
    }

    /** Shows the days of [data]; the picked one is the day the data marks as picked. */
    fun setData(data: DaySelectorData) {
        pickedPosition = data.getDayIndex()
        dayAdapter.submitList(data.days)
    }

    /** The picked day, or null when none is picked. */
    val selectedItem: DaySelectorDay?
        get() = if (::dayAdapter.isInitialized) dayAdapter.getDayAt(pickedPosition) else null
}
