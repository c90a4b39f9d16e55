/*
 * Error consumer that ignores the throwable and falls back to the flag-only score card update that
 * DriveScoreUpdater uses when there are no trips.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class ErrorResetHandler(val cardsContainer: SliderCardsViewContainer,
                        val passengerOnly: Boolean) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        cardsContainer.updateScoreCard(passengerOnly)
    }
}
