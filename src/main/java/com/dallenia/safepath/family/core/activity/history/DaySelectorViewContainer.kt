/*
 * Runs a day picker list that slides open and closed under a tappable title, with an arrow that
 * rotates to match. Whether the list is open is tracked in the recycler view's state (Hidden,
 * Animating, Showing). The click handler and collapse start the animations, and
 * ShowAnimationListener and HideAnimationListener move the state on as each animation starts and
 * ends. A picked day updates the date text, closes the list, logs an analytics event and is then
 * passed to the screen's listener. The binding must be assigned before the lifecycle callbacks
 * run, and daySelectorListener before any day is picked.
 */
package com.dallenia.safepath.family.core.activity.history

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.AnalyticsEvent2
import app.analytics.user.UploadListenerHub
import app.binding.ProfileBinding
import app.datetime.DateTimeFormatter2
import app.dayselector.DaySelectedListener
import app.dayselector.DaySelectorAdapter
import app.dayselector.VisibilityState
import dayselector.dayOfWeekLetter
import dayselector.formatDayDate as formattedDate
import dayselector.dayLabel as label
import app.resources4.AnimResources
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import java.util.Date
import timber.log.Timber

/**
 * Acts as a lifecycle observer, so views are built from onCreate or onStart, and as the list's own
 * pick listener, so each pick goes through onDaySelected first.
 */
class DaySelectorViewContainer(val appCompatActivity: AppCompatActivity, val analytics: UploadListenerHub) : DefaultLifecycleObserver, DaySelectedListener {

    //region Variables
    lateinit var binding: ProfileBinding
    /**
     * When false, taps on the title are ignored and the list can't be opened.
     */
    var enabled = true
    /**
     * Told when the list starts opening and when it has finished hiding; the animation listeners
     * call it.
     */
    var visibilityListener: DaySelectorViewContainer.VisibilityListener? = null
    lateinit var daySelectorListener: DaySelectedListener

    /**
     * The listener of picked days, under the name the screens assign it by. A screen that is also
     * a [dayselector.DaySelectorListener] is told when the list opens and closes.
     */
    var selectedDayListener: DaySelectedListener
        get() = daySelectorListener
        set(value) {
            // The visibility listener is replaced only when the new value also implements the
            // open/close callbacks; otherwise any earlier visibility listener stays in place.
            daySelectorListener = value
            if (value is dayselector.DaySelectorListener) {
                visibilityListener = object : VisibilityListener {
                    override fun onShowing() = value.onDaySelectorOpened()
                    override fun onHidden() = value.onDaySelectorClosed()
                }
            }
        }
    /** The screen's listener for picks in its device list (the screen opens that list itself). */
    var selectedDeviceListener: app.family.ui.DeviceTimelineAdapter.OnDeviceClickListener? = null
    lateinit var rotateCcw180: Animation
    lateinit var rotateCw180: Animation
    lateinit var slideUp: Animation
    lateinit var slideDown: Animation
    //endregion

    //region Methods
    fun setUpViews() {
        // Views can only be set up once the binding has been assigned
        if (!::binding.isInitialized) {
            // Without this check, using a lateinit binding that has not been assigned would throw
            // UninitializedPropertyAccessException.
            return
        }

        // The animations used here are assigned further down this method, which is fine because a
        // click can only be handled after setUpViews has returned.
        binding.titleLinearLayout.setOnClickListener {
            if (enabled) {
                // Taps during Animating match neither branch and are dropped, so an animation that
                // has started is never restarted.
                if (binding.daySelectorRecyclerView.state == VisibilityState.Hidden) {
                    binding.daySelectorRecyclerView.visibility = View.VISIBLE
                    // This is Animating rather than Showing; ShowAnimationListener sets Showing
                    // when the slide ends.
                    binding.daySelectorRecyclerView.state = VisibilityState.Animating
                    binding.daySelectorRecyclerView.startAnimation(slideDown)
                    (binding.thirdView as View).startAnimation(rotateCcw180)
                } else if (binding.daySelectorRecyclerView.state == VisibilityState.Showing) {
                    collapse()
                }
            }
        }

        val screenSize = DisplayMetrics()
        appCompatActivity.windowManager.defaultDisplay.getMetrics(screenSize)

        with(binding.daySelectorRecyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter is given the screen width in pixels, read from the display metrics
            // above.
            this.dayAdapter = DaySelectorAdapter(this, screenSize.widthPixels)
            adapter = dayAdapter
            (itemAnimator as? SimpleItemAnimator)?.run {
                supportsChangeAnimations = false
            }
        }

        binding.daySelectorRecyclerView.state = VisibilityState.Hidden
        binding.daySelectorRecyclerView.setListener(this)
        binding.daySelectorRecyclerView.visibility = View.GONE
        // The list is brought to the front so that, once visible, it draws over its sibling views.
        binding.daySelectorRecyclerView.bringToFront()
        binding.daySelectorRecyclerView.invalidate()

        slideDown = AnimationUtils.loadAnimation(appCompatActivity, AnimResources.enter_from_above).apply {
            setAnimationListener(ShowAnimationListener(this@DaySelectorViewContainer))
        }

        slideUp = AnimationUtils.loadAnimation(appCompatActivity, AnimResources.exit_to_above).apply {
            setAnimationListener(HideAnimationListener(this@DaySelectorViewContainer))
        }

        rotateCcw180 = AnimationUtils.loadAnimation(appCompatActivity, AnimResources.rotate_ccw_180).apply {
            // fillAfter keeps the arrow at its rotated angle after the animation ends; without it
            // the arrow would snap back.
            fillAfter = true
        }

        rotateCw180 = AnimationUtils.loadAnimation(appCompatActivity, AnimResources.rotate_cw_180).apply {
            fillAfter = true
        }

    }

    /** Shows the days of [data] in the selector (see [bindData]). */
    fun setDaySelectorData(data: DaySelectorData) = bindData(data)

    fun bindData(data: DaySelectorData) {
        binding.daySelectorRecyclerView.setData(data)
        // Uses the day at the data's selected index. If the lookup yields null, for example when
        // days is null, it falls back to the current time.
        val selectedDate = data.days?.get(data.getDayIndex())?.date ?: Date()
        showDate(selectedDate)
    }

    fun showDate(date: Date) {
        // The pattern gives the day without a leading zero, the full month name and a four-digit
        // year.
        val dateString = DateTimeFormatter2.formatWithPattern(date, "d MMMM yyyy")
        (binding.seventhView as android.widget.TextView).text = dateString
    }

    fun setTitleVisible(visible: Boolean) {
        // The list is closed before the title is hidden so it doesn't stay open under a hidden
        // title. It only closes if it is fully Showing, so a list that is still opening stays
        // open.
        if (!visible) {
            collapse()
        }
        binding.titleLinearLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun collapse() {
        // Only a fully shown list is closed; the GONE and Hidden state are set by
        // HideAnimationListener when the slide ends.
        if (binding.daySelectorRecyclerView.state == VisibilityState.Showing) {
            binding.daySelectorRecyclerView.startAnimation(slideUp)
            (binding.thirdView as View).startAnimation(rotateCw180)
        }
    }
    //endregion

    //region lifecycle
    override fun onCreate(owner: LifecycleOwner) {
        Timber.d("onCreate - %s is activity %s", owner, owner is Activity)
        // A non-Activity owner waits for onStart.
        if (owner is Activity) {
            setUpViews()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.d("onStart - %s", owner)
        setUpViews()
    }

    /** Hears the day picked in the selector. */
    fun interface OnDaySelectedListener : DaySelectedListener

    interface VisibilityListener {
        fun onShowing()
        fun onHidden()
    }
    //endregion

    //region binding events
    override fun onDaySelected(day: DaySelectorDay) {
        showDate(day.date)
        // The list is closed and the event logged before the screen's listener is called, so the
        // listener sees the selector already closing.
        collapse()

        val params = AnalyticsEvent2(13)
        params.put("DayOfWeek", day.dayOfWeekLetter)
        params.put("Date", day.formattedDate)
        params.put("Title", day.label)
        analytics.notifySuccess("DaySelectorDaySelected", params)

        // Throws UninitializedPropertyAccessException if no listener has been assigned yet.
        daySelectorListener.onDaySelected(day)

    }

    //endregion
}
