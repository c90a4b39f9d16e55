/*
 * Formats a minute count as a plural string, using the count both to pick the form and to fill it.
 */
package app.profile

import app.resources4.StringResources
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

internal class PeriodMinutesFormatter(private val container: SliderCardsViewContainer) : (Int) -> String {
    override fun invoke(p1: Int) = p1.let { container.activity.resources.getQuantityString(StringResources.period_minutes, it, it) }
}
