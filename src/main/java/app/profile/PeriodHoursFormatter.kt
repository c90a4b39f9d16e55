/*
 * Formats an hour count as a plural string, where the count both picks the plural form and fills
 * the format argument.
 */
package app.profile

import app.resources4.StringResources
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class PeriodHoursFormatter(private val container: SliderCardsViewContainer) : (Int) -> String {

    override fun invoke(hours: Int): String {
        return container.activity.resources.getQuantityString(
            StringResources.period_hours,
            hours,
            hours
        )
    }
}
