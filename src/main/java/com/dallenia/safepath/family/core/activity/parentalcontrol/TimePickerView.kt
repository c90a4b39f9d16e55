/*
 * Provides a collapsible time-of-day field made of a label, an arrow, the chosen time as text and
 * a platform TimePicker that is shown or hidden. The init block inflates the layout and applies
 * the description and increment-interval attributes. When the interval exceeds 1, it turns the
 * picker's minute wheel into a list of slot labels, so the picker's minute value becomes a slot
 * index. setTime converts a real minute into that index, and toMinute converts it back for
 * updateTimeText and getLocalTime. setExpanded toggles the picker's visibility and rotates the
 * arrow, while isExpanded reads that same visibility.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import bedtime.TimePickerCollapseListener
import bedtime.TimePickerExpandListener
import bedtime.TimePickerChangeListener as TimePickerTimeChangedListener
import app.datetime.DateTimeFormatter2
import java.time.LocalTime
import kotlin.math.max
import app.ui.binding2.FilterCategoryStateBinding
import app.resources4.AnimResources
import app.resources4.AttrIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

class TimePickerView

constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0){

    fun interface TimePickerChangeListener {
        fun onTimeChanged()
    }

    var binding: FilterCategoryStateBinding
    // Two-digit minute labels, one per slot; for example, interval 15 gives 00, 15, 30, 45. It is
    // empty when the interval is 1 or no attributes are given, which makes every minute conversion
    // a pass-through.
    private val incrementList = mutableListOf<String>()
    // Minutes per slot, read from the incrementInterval attribute with 1 as the default.
    private var incrementInterval = 1
    var onTimePickerChanged: TimePickerChangeListener? = null

      // Both rotations use fillAfter, so the arrow keeps its rotated position after the animation
      // ends.
      private var rotateOnHiding: Animation
      private var rotateOnShowing: Animation

    init {
        val rootView = LayoutInflater.from(context).inflate(LayoutIds.view_time_picker, this, false)
        addView(rootView)
        // Looks up a required view of the layout and fails with its resource name when it is missing.
        fun <T : View> findRequiredView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        binding = FilterCategoryStateBinding(
            rootView as ConstraintLayout,
            findRequiredView<TextView>(ViewIds.name_view) as Any,
            findRequiredView<ImageView>(ViewIds.arrow_view),
            findRequiredView<TextView>(ViewIds.hour_view),
            findRequiredView<TimePicker>(ViewIds.time_picker),
            14
        )

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, AttrIds.TimePickerView)
            if (typedArray.getString(AttrIds.TimePickerView_description) != null) {
                (binding.filterDescriptionTextView as TextView).text = typedArray.getString(AttrIds.TimePickerView_description)
            }
            incrementInterval = typedArray.getInt(AttrIds.TimePickerView_incrementInterval, 1)

            // Labels run from 0 up to 59 in steps of the interval, and values below 10 get a
            // leading zero; for example, interval 20 gives 00, 20, 40.
            if (incrementInterval > 1) {
                for (i in IntArray(60).indices step incrementInterval) {
                    if (i < 10) {
                        incrementList.add("0$i")
                    } else {
                        incrementList.add("$i")
                    }
                }
            }

            typedArray.recycle()

        }
        val timePicker = binding.dialogFrame as TimePicker
        // The minute wheel is remapped only when slots exist; with an interval of 1 the picker
        // keeps its normal minutes.
        if (incrementList.isNotEmpty()) {
            setMinutesIncrements(timePicker)
        }
        // Follows the device's 12/24-hour setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context))
        timePicker.setOnTimeChangedListener(TimePickerTimeChangedListener(timePicker, this))
        (binding.filterValueTextView as View).contentDescription = context.getString(StringIds.collapsed)

        rotateOnHiding = AnimationUtils.loadAnimation(context, AnimResources.rotate_cw_180)
        rotateOnHiding.fillAfter = true
        rotateOnHiding.setAnimationListener(TimePickerCollapseListener(this))
        rotateOnShowing = AnimationUtils.loadAnimation(context, AnimResources.rotate_ccw_180)
        rotateOnShowing.fillAfter = true
        rotateOnShowing.setAnimationListener(TimePickerExpandListener(this))
    }

    // Finds the platform minute NumberPicker by its system id and limits it to slot indices
    // 0..size-1, showing the labels and wrapping around. If no NumberPicker is found, the picker
    // is left unchanged.
    private fun setMinutesIncrements(timePicker: TimePicker) {
        val minutePickerId = Resources.getSystem().getIdentifier("minute", "id", "android")
        val minuteNumberPicker = timePicker.findViewById<View>(minutePickerId)
        if (minuteNumberPicker is NumberPicker) {
            minuteNumberPicker.minValue = 0
            minuteNumberPicker.maxValue = incrementList.size - 1
            minuteNumberPicker.displayedValues = incrementList.toTypedArray<String>()
            minuteNumberPicker.wrapSelectorWheel = true
        }
    }

    // Turns a picker minute into real minutes. With slots, a valid index maps to its label; for
    // example, index 2 with interval 15 gives 30. Otherwise, including out-of-range indices, the
    // value is returned as is, with negatives raised to 0.
    private fun toMinute(minute: Int): Int {
        if (incrementList.isNotEmpty() && incrementList.indices.contains(minute)) {
            return incrementList[minute].toInt()
        }
        return max(minute, 0)
    }

    fun isExpanded(): Boolean {
        return (binding.dialogFrame as TimePicker).visibility == View.VISIBLE
    }

    // Besides the click listener, installs an accessibility delegate that reports this view as a
    // button. It also adds an action with id 16 whose label reads collapse or expand, based on the
    // state at the time the node is built.
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setClassName(Button::class.java.name)
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        16,
                        context.getString(if (isExpanded()) StringIds.collapse else StringIds.expand)
                    )
                )
            }
        })
    }

    // Formats the picker's hour with the real minute, so a slot index is converted before display.
    fun updateTimeText() {
        (binding.contentView as TextView).text = DateTimeFormatter2.formatTimeOfDay(
            binding.contentView.context,
            (binding.dialogFrame as TimePicker).hour, toMinute((binding.dialogFrame as TimePicker).minute)
        )
    }

    // Converts a real minute to the slot containing it, the first index whose label plus the
    // interval exceeds the minute. For example, interval 15 and minute 37 checks 15, 30 and 45 in
    // turn and picks index 2 (label 30). Without slots the minute is used as is, and the time text
    // is refreshed afterwards.
    fun setTime(hour: Int, minute: Int) {
        var min: Int = minute
        if (incrementList.isNotEmpty()) {
            min = incrementList.size
            for (i in incrementList.indices) {
                if (incrementList[i].toInt() + incrementInterval > minute) {
                    min = i
                    break
                }
            }
        }
        (binding.dialogFrame as TimePicker).hour = hour
        (binding.dialogFrame as TimePicker).minute =  min
        updateTimeText()
    }

    // Visibility changes and the arrow animates only when the state actually differs, so repeated
    // calls do not replay the animation.
    fun setExpanded(expanded: Boolean) {
        when (expanded) {
            true -> {
                if (!isExpanded()) {
                    (binding.dialogFrame as TimePicker).visibility = VISIBLE
                    (binding.filterValueTextView as ImageView).startAnimation(rotateOnShowing)
                }
            }

            false -> {
                if (isExpanded()) {
                    (binding.dialogFrame as TimePicker).visibility = GONE
                    (binding.filterValueTextView as ImageView).startAnimation(rotateOnHiding)
                }
            }
        }
    }

    // Builds the time from the hour and the converted minute; for example, hour 7 and slot index 3
    // with interval 15 give 07:45.
    fun getLocalTime(): LocalTime = LocalTime.of((binding.dialogFrame as TimePicker).hour, toMinute((binding.dialogFrame as TimePicker).minute))

    // Replaces any label text that the description attribute set in init.
    fun setDescription(name: String) {
        (binding.filterDescriptionTextView as TextView).text = name
        }
    companion object {
        const val NO_SELECTION = 0
    }
}
