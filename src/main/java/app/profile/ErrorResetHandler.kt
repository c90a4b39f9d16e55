package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class ErrorResetHandler(val cardsContainer: SliderCardsViewContainer,
                        val passengerOnly: Boolean) : fr.e_2<Throwable> {
    override fun accept(t: Throwable) {
        // Any error falls back to updateScoreCard with only passengerOnly.
        cardsContainer.updateScoreCard(passengerOnly)
    }
}
