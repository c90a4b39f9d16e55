/*
 * Slider label formatter that truncates the value to Int before filling R.string.slider_hours, so
 * 2.7 shows as 2.
 */
package app.profile

import app.resources4.R
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

internal class HoursLabelFormatter(private val container: SliderCardsViewContainer) : (Number) -> String {
    override fun invoke(hours: Number): String =
        container.activity.getString(R.string.slider_hours, hours.toInt())
}
