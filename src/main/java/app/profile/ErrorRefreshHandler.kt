/*
 * Error consumer that ignores the throwable and binds the score card with both flags false,
 * matching PermissionsUpdateHandler receiving (false, false).
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import java.time.LocalDate

class ErrorRefreshHandler(val cardsContainer: SliderCardsViewContainer,
                          val currentDate: LocalDate) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        SliderCardsViewContainer.bindScoreCard(cardsContainer, false, false)
    }
}
