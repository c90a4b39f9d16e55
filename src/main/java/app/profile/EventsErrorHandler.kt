/*
 * Error consumer for loading events that logs a message and the throwable, then clears the history
 * on sliderF, which must be a SliderCardView.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class EventsErrorHandler(val cardsContainer: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.e("Failed to get the events.")
        timber.log.Timber.e(e)
        (cardsContainer.binding.sliderF as com.dallenia.safepath.family.core.component.SliderCardView).setHistoryItems(null)
    }
}
