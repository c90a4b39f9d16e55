/*
 * On an error, logs the throwable and clears the sliderB card's description, so the card shows no
 * call text.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import com.dallenia.safepath.family.core.component.SliderCardView

class CallTextErrorHandler(private val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(error: Throwable) {
        timber.log.Timber.e(error)

        (container.binding.sliderB as SliderCardView).setDescription("")
    }
}
