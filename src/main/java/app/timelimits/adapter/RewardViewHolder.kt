/*
 * Base holder for every row in the time-limit and rewards list. Subclasses supply the picker and
 * chevron views and override bind. Base versions of these only log and return null, so helpers
 * like animateChevron and setPickerVisible do nothing on rows that lack those views. It also
 * builds the picker's minute values and labels on first use and holds the listener interface that
 * all row events go through.
 */
package app.timelimits.adapter

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import app.resources4.StringIds
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.formatTimeLimit
import com.dallenia.safepath.family.core.data.model.Profile
import timber.log.Timber
import parentalcontrol.timelimit.PickerValueChangeListener

open class RewardViewHolder(val viewBinding: ViewBinding, val callback: Listener) :
    RecyclerView.ViewHolder(viewBinding.root) {
    companion object {
        const val TYPE = 0
    }

    /**
     * Null by default. Rows without a picker therefore skip every picker step.
     */
    open val timePicker: NumberPicker?
        get() {
            Timber.d("method should be overridden")
            return null
        }

    /**
     * Must be assigned before it is read, or Kotlin throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var timeValues: IntArray

    open val chevronView: View?
        get() {
            Timber.d("method should be overridden")
            return null
        }

    fun animateChevron(expand: Boolean, animate: Boolean) {
        chevronView?.let {
            val finalRotation = if (expand) 180F else 0F
            // The start angle is the opposite of the end angle. Expanding turns from 0 to 180, and
            // collapsing turns from (0+180)%360 = 180 back to 0.
            val initialRotation = (finalRotation + 180F) % 360F
            if (animate) {
                it.rotation = initialRotation
                it.animate()?.rotation(finalRotation)?.setDuration(500)?.start()
            } else {
                // Clearing the animation before setting the angle lets the chevron jump straight
                // to its final rotation.
                it.animation = null
                it.rotation = finalRotation
            }
            // The content description follows the new state, so screen readers announce expanded
            // or collapsed.
            it.contentDescription =
                it.context.getString(if (expand) StringIds.expanded else StringIds.collapsed)
        }
    }

    fun setPickerVisible(isVisible: Boolean) {
        timePicker?.let {
            if (isVisible) {
                // The callback sets up the picker before it is shown, so it never appears with
                // stale values.
                callback.bindPicker(this)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    open fun bind(itemData: RewardsWrapper, profile: Profile?) {
        Timber.d("method should be overridden")
    }

    open fun updateLimitText(itemData: RewardsWrapper) {
        Timber.d("method should be overridden")
    }

    open fun formatMinutes(context: Context, minutes: Int): String =
        formatTimeLimit(context, minutes)

    // 49 entries: 0 to 720 minutes in 15-minute steps
    open fun buildMinuteValues(): IntArray =
        IntArray(49) { it * 15 }

    /**
     * Text at index i is for i*15 minutes; index 4 is 60 minutes. The count and step are repeated
     * here rather than read from buildMinuteValues, so an override must change both to keep them
     * in line.
     */
    open fun buildMinuteTexts(): Array<String?> =
        Array<String?>(49) { formatMinutes(viewBinding.root.context, it * 15) }

    /**
     * Built on first access, so subclass overrides of buildMinuteValues apply.
     */
    val minuteValues: IntArray by lazy {
        buildMinuteValues()
    }

    /**
     * Built lazily, like minuteValues, so formatting waits until the labels are first needed.
     */
    val minuteTexts: Array<String?> by lazy {
        buildMinuteTexts()
    }
    val pendingItems = mutableListOf<java.time.LocalTime>()
    /**
     * Made once per holder at construction, passing this holder and 1.
     */
    val scrollListener = PickerValueChangeListener(this, 1)

    /**
     * One callback receives every row event. Each method takes the holder so the receiver can read
     * its adapter position and views.
     */
    interface Listener {
        fun onItemClick(view: View, holder: RewardViewHolder)

        fun onItemLongClick(view: View, holder: RewardViewHolder): Boolean

        fun bindPicker(holder: RewardViewHolder)

        fun onRewardToggled(holder: RewardViewHolder, isChecked: Boolean)

        fun onPickerValueChanged(holder: RewardViewHolder?, value: Int)
    }
}
