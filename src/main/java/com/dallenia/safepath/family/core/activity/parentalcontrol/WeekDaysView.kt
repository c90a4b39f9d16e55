/*
 * Compound view that shows one label per weekday and highlights the days passed to setDays. The
 * constructor inflates the week layout, maps the seven day views from Monday to Sunday, and fills
 * each with its three-letter abbreviation once. After that, setDays only changes the text style
 * and the accessibility flag of each label, and it can be called any number of times.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import androidx.core.widget.TextViewCompat.setTextAppearance as applyTextAppearance
import java.time.DayOfWeek

class WeekDaysView constructor(
    context: Context,
    set: AttributeSet?
) : ConstraintLayout(context, set, 0) {

    /**
     * Insertion-ordered map, so forEach visits the days from Monday to Sunday in layout order.
     */
    val dayViews = mutableMapOf<DayOfWeek, TextView>()

    init {
        // Inflated without attaching so that addView makes it a direct child; findChildViewById
        // then searches inside it.
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_week_days, this, false)
        addView(view)

        // Reports the first day view that is missing from the inflated layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws an exception naming the missing ID, so a layout without one of the
        // seven views fails at construction.
        val day1TextView = ViewBindings.findChildViewById<TextView>(view, ViewIds.day1_text_view)
            ?: missing(ViewIds.day1_text_view)
        val day2TextView = ViewBindings.findChildViewById<TextView>(view, ViewIds.day2_text_view)
            ?: missing(ViewIds.day2_text_view)
        val day3TextView = ViewBindings.findChildViewById<TextView>(view, ViewIds.day3_text_view)
            ?: missing(ViewIds.day3_text_view)
        val day4TextView = ViewBindings.findChildViewById<TextView>(view, ViewIds.day4_text_view)
            ?: missing(ViewIds.day4_text_view)
        val day5TextView = ViewBindings.findChildViewById<TextView>(view, ViewIds.day5_text_view)
            ?: missing(ViewIds.day5_text_view)
        val day6TextView = ViewBindings.findChildViewById<TextView>(view, ViewIds.day6_text_view)
            ?: missing(ViewIds.day6_text_view)
        val day7TextView = ViewBindings.findChildViewById<TextView>(view, ViewIds.day7_text_view)
            ?: missing(ViewIds.day7_text_view)
        val layout = view as ConstraintLayout

        // day1 is Monday and day7 is Sunday, which follows DayOfWeek order.
        dayViews[DayOfWeek.MONDAY] = day1TextView
        dayViews[DayOfWeek.TUESDAY] = day2TextView
        dayViews[DayOfWeek.WEDNESDAY] = day3TextView
        dayViews[DayOfWeek.THURSDAY] = day4TextView
        dayViews[DayOfWeek.FRIDAY] = day5TextView
        dayViews[DayOfWeek.SATURDAY] = day6TextView
        dayViews[DayOfWeek.SUNDAY] = day7TextView

        dayViews.forEach { (day, textView) ->
            val descriptionRes = when (day) {
                DayOfWeek.MONDAY -> StringIds.day_of_week_three_letter_abbreviation_monday
                DayOfWeek.TUESDAY -> StringIds.day_of_week_three_letter_abbreviation_tuesday
                DayOfWeek.WEDNESDAY -> StringIds.day_of_week_three_letter_abbreviation_wednesday
                DayOfWeek.THURSDAY -> StringIds.day_of_week_three_letter_abbreviation_thursday
                DayOfWeek.FRIDAY -> StringIds.day_of_week_three_letter_abbreviation_friday
                DayOfWeek.SATURDAY -> StringIds.day_of_week_three_letter_abbreviation_saturday
                DayOfWeek.SUNDAY -> StringIds.day_of_week_three_letter_abbreviation_sunday
            }
            textView.text = getContext().getString(descriptionRes)
        }
    }

    /**
     * Every day in the map gets exactly one of the two styles on each call. An empty list disables
     * all seven, and duplicate entries change nothing because only contains is checked.
     */
    fun setDays(days: List<DayOfWeek>) {
        dayViews.forEach { (day, textView) ->
            if (days.contains(day)) {
                applyTextAppearance(textView, StyleResources.SafePath_WeekDaysTextView_Enabled)
                textView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            } else {
                applyTextAppearance(textView, StyleResources.SafePath_WeekDaysTextView_Disabled)
                // Disabled days are hidden from accessibility services, so screen readers announce
                // only the selected days.
                textView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }
}
