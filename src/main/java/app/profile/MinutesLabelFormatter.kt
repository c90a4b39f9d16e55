/*
 * Slider label formatter that truncates the value to Int before filling R.string.slider_minutes,
 * so 9.9 shows as 9.
 */
package app.profile

import app.resources4.R
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

internal class MinutesLabelFormatter(private val container: SliderCardsViewContainer) : (Number) -> String {
    override fun invoke(minutes: Number): String =
        container.activity.getString(R.string.slider_minutes, minutes.toInt())
}
