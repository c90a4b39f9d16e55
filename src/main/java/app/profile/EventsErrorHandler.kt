package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class EventsErrorHandler(val cardsContainer: SliderCardsViewContainer) : fr.e_2<Throwable> {
    override fun accept(e: Throwable) {
        vu.a_2.a.d("Failed to get the events.")
        vu.a_2.a.e(e)
        // On failure the history card is handed null instead of keeping earlier items.
        cardsContainer.binding.resumedCard.setHistoryItems(null)
    }
}
