/*
 * Shows seven day buttons as a toggleable week-day selector and tracks which days are on. The
 * constructor inflates the layout into this view, collects the buttons into binding and attaches a
 * click listener to each. onDayClicked toggles a button through updateDaySelection, which keeps
 * currentDays in step with the buttons' selected flags. setInitialSelectedDays records a baseline
 * in oldDays and selects those buttons the same way, so hasChangedSelection can compare the two
 * lists later. A WeekDayPickerBinder registered through setOnWeekDaySelectedListener is told of
 * every click after the state has changed.
 */
package com.dallenia.safepath.family.core.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.hideKeyboardFromView
import app.ui.binding2.ContactItemBinding
import java.time.DayOfWeek
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.SUNDAY
import java.time.DayOfWeek.THURSDAY
import java.time.DayOfWeek.TUESDAY
import java.time.DayOfWeek.WEDNESDAY
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.WeekDayClickListener
import app.ui.WeekDayPickerBinder
import app.ui.WeekDayPickerClickListener

/**
 * DEFAULT_FLAG (0) is passed as the default style attribute, so no theme attribute supplies
 * default styling.
 */
class WeekDayPickerView(context: Context, attributeSet: AttributeSet?) :
        ConstraintLayout(context, attributeSet, DEFAULT_FLAG) {

   /**
    * Holds the seven day buttons found in init. updateDaySelection identifies a day by comparing
    * the given view with these references, so every button it handles must come from here.
    */
   private var binding: ContactItemBinding

   /**
    * Nullable; until a binder is set, clicks update state without notifying anyone.
    */
   private var weekDaySelectedListener: WeekDayPickerBinder? = null

   /**
    * Baseline from the last setInitialSelectedDays call, stored as given, with its order and any
    * duplicates.
    */
   private val oldDays = ArrayList<DayOfWeek>()
   /**
    * Days currently selected, in the order they were switched on. updateDaySelection adds or
    * removes an entry only when a button's state actually changes, so no day appears twice.
    */
   private val currentDays = ArrayList<DayOfWeek>()

   /**
    * Exposes the live list rather than a copy, so a caller holding it sees later clicks.
    */
   val daysSelected: List<DayOfWeek>
      get() = currentDays

   /**
    * Also the live list; it changes only when setInitialSelectedDays runs.
    */
   val oldDaysSelected: List<DayOfWeek>
      get() = oldDays

   init {
      // With a non-null root and attachToRoot true, inflate returns the root itself, so
      // contactListView is this view and the cast on the layout below holds.
      val contactListView = LayoutInflater.from(context).inflate(LayoutIds.view_week_day_picker, this, true)
      // Each lookup fails fast with the resource name of the missing button, so a layout lacking
      // any of the seven IDs breaks construction rather than a later click.
      val buttonFriday = contactListView.findViewById<Button>(ViewIds.timelimits_day_friday)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          contactListView.resources.getResourceName(ViewIds.timelimits_day_friday))
      val buttonMonday = contactListView.findViewById<Button>(ViewIds.timelimits_day_monday)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          contactListView.resources.getResourceName(ViewIds.timelimits_day_monday))
      val buttonSaturday = contactListView.findViewById<Button>(ViewIds.timelimits_day_saturday)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          contactListView.resources.getResourceName(ViewIds.timelimits_day_saturday))
      val buttonSunday = contactListView.findViewById<Button>(ViewIds.timelimits_day_sunday)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          contactListView.resources.getResourceName(ViewIds.timelimits_day_sunday))
      val buttonThursday = contactListView.findViewById<Button>(ViewIds.timelimits_day_thursday)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          contactListView.resources.getResourceName(ViewIds.timelimits_day_thursday))
      val buttonTuesday = contactListView.findViewById<Button>(ViewIds.timelimits_day_tuesday)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          contactListView.resources.getResourceName(ViewIds.timelimits_day_tuesday))
      val buttonWednesday = contactListView.findViewById<Button>(ViewIds.timelimits_day_wednesday)
            ?: throw NullPointerException("Missing required view with ID: " +
                                          contactListView.resources.getResourceName(ViewIds.timelimits_day_wednesday))

      val layout = contactListView as ConstraintLayout
      binding = ContactItemBinding(layout,
                                   buttonFriday,
                                   buttonMonday,
                                   buttonSaturday,
                                   buttonSunday,
                                   buttonThursday,
                                   buttonTuesday,
                                   buttonWednesday,
                                   layout,
                                   7)
      binding.timelimitsDayMonday.setOnClickListener(WeekDayPickerClickListener(this,
                                                                                0))
      binding.timelimitsDayTuesday.setOnClickListener(WeekDayClickListener(this,
                                                                           0))
      binding.timelimitsDayWednesday.setOnClickListener(WeekDayPickerClickListener(this,
                                                                                   1))
      binding.timelimitsDayThursday.setOnClickListener(WeekDayClickListener(this,
                                                                            1))
      binding.timelimitsDayFriday.setOnClickListener(WeekDayPickerClickListener(this,
                                                                                2))
      binding.timelimitsDaySaturday.setOnClickListener(WeekDayClickListener(this,
                                                                            2))
      binding.timelimitsDaySunday.setOnClickListener(WeekDayPickerClickListener(this,
                                                                                3))
   }

   /**
    * Replaces any earlier binder; only one is notified.
    */
   fun setOnWeekDaySelectedListener(onWeekDaySelectedListener: WeekDayPickerBinder) {
      weekDaySelectedListener = onWeekDaySelectedListener
   }

   /**
    * Order is ignored. With oldDays [MONDAY, FRIDAY] and currentDays [FRIDAY, MONDAY], the sizes
    * match and each current day is in oldDays, so this returns false. A duplicate in the baseline
    * counts: oldDays [MONDAY, MONDAY] against currentDays [MONDAY] differs in size and returns
    * true.
    */
   fun hasChangedSelection(): Boolean {
      // nothing changed when both selections have the same size and every selected day was selected initially
      return !(currentDays.size == oldDays.size && currentDays.all { oldDays.contains(it) })
   }

   fun onDayClicked(view: View) {
      // The target state is the inverse of the button's current flag, so each click toggles.
      val newState = !view.isSelected
      updateDaySelection(view,
                         newState)
      // Runs after updateDaySelection, so a binder reading daysSelected sees the new state.
      weekDaySelectedListener?.bindPicker(this)
      // Announces the change to accessibility services from the clicked button.
      view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
   }

   /**
    * This only selects buttons. Days absent from the list keep whatever state their buttons
    * already have, and currentDays is not cleared, so days already selected stay in it alongside
    * the new ones.
    */
   fun setInitialSelectedDays(selectedDays: List<DayOfWeek>) {
      // The baseline is replaced first, so from now on hasChangedSelection compares against this
      // list, even before any click.
      oldDays.clear()
      oldDays.addAll(selectedDays)
      // Each day is checked separately, so list order and duplicates do not affect which buttons
      // end up selected.
      if (selectedDays.contains(MONDAY)) {
         val view = binding.timelimitsDayMonday
         updateDaySelection(view,
                            true)
      }
      if (selectedDays.contains(TUESDAY)) {
         val view = binding.timelimitsDayTuesday
         updateDaySelection(view,
                            true)
      }
      if (selectedDays.contains(WEDNESDAY)) {
         val view = binding.timelimitsDayWednesday
         updateDaySelection(view,
                            true)
      }
      if (selectedDays.contains(THURSDAY)) {
         val view = binding.timelimitsDayThursday
         updateDaySelection(view,
                            true)
      }
      if (selectedDays.contains(FRIDAY)) {
         val view = binding.timelimitsDayFriday
         updateDaySelection(view,
                            true)
      }
      if (selectedDays.contains(SATURDAY)) {
         val view = binding.timelimitsDaySaturday
         updateDaySelection(view,
                            true)
      }
      if (selectedDays.contains(SUNDAY)) {
         val view = binding.timelimitsDaySunday
         updateDaySelection(view,
                            true)
      }
   }

   private fun updateDaySelection(view: View, newState: Boolean) {
      // Called before the early return, so it runs even when the state does not change.
      hideKeyboardFromView(view)
      // The early return keeps currentDays free of duplicates. Without it, selecting an already
      // selected Monday would add MONDAY a second time.
      if (view.isSelected == newState) return

      // A view matching none of the seven buttons falls through every branch: its selected flag
      // and text color still change, but currentDays does not.
      if (view == binding.timelimitsDayMonday) {
         if (newState) {
            currentDays.add(MONDAY)
         }
         else {
            currentDays.remove(MONDAY)
         }
      }
      else if (view == binding.timelimitsDayTuesday) {
         if (newState) {
            currentDays.add(TUESDAY)
         }
         else {
            currentDays.remove(TUESDAY)
         }
      }
      else if (view == binding.timelimitsDayWednesday) {
         if (newState) {
            currentDays.add(WEDNESDAY)
         }
         else {
            currentDays.remove(WEDNESDAY)
         }
      }
      else if (view == binding.timelimitsDayThursday) {
         if (newState) {
            currentDays.add(THURSDAY)
         }
         else {
            currentDays.remove(THURSDAY)
         }
      }
      else if (view == binding.timelimitsDayFriday) {
         if (newState) {
            currentDays.add(FRIDAY)
         }
         else {
            currentDays.remove(FRIDAY)
         }
      }
      else if (view == binding.timelimitsDaySaturday) {
         if (newState) {
            currentDays.add(SATURDAY)
         }
         else {
            currentDays.remove(SATURDAY)
         }
      }
      else if (view == binding.timelimitsDaySunday) {
         if (newState) {
            currentDays.add(SUNDAY)
         }
         else {
            currentDays.remove(SUNDAY)
         }
      }

      // Assigns newState; in onDayClicked this gives the same result as flipping the flag.
      view.isSelected = newState

      // Only Buttons are recolored; the color resource is resolved through the view's context on
      // each change.
      if (view is Button) {
         val color = if (newState) ColorIds.week_day_selected_text
         else ColorIds.week_day_unselected_text
         view.setTextColor(view.context.getColor(color))
      }
   }

   companion object {
      /**
       * Used as the defStyleAttr argument of the superclass constructor.
       */
      const val DEFAULT_FLAG = 0
   }
}
