/*
 * Click handler for the timeline card that logs an analytics event and opens FamilyHistoryActivity
 * through SliderCardsViewContainer.openProfileActivity.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.history.FamilyHistoryActivity
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class TimelineClickHandler(val cardsContainer: SliderCardsViewContainer) : (View) -> Unit {
    override fun invoke(t: View) {
        cardsContainer.analytics.logEvent("TimelineHistoryBtn")
        SliderCardsViewContainer.openProfileActivity(cardsContainer, FamilyHistoryActivity::class.java)
    }
}
