package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import com.dallenia.safepath.family.core.component.SliderCardView

/** Shows the loaded history events on the history card (sliderF); EventsErrorHandler handles a failure. */
class SliderEventsHandler(val cardsContainer: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Any?> {
    override fun accept(events: Any?) {
        (cardsContainer.binding.sliderF as SliderCardView).setHistoryItems(events as List<Any?>?)
    }
}
