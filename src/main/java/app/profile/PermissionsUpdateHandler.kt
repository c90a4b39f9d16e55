/*
 * Consumer that binds the score card using the pair's first and second values as its two flags.
 * ErrorRefreshHandler binds both as false.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import java.time.LocalDate

class PermissionsUpdateHandler(val cardsContainer: SliderCardsViewContainer,
                               val currentDate: LocalDate) : io.reactivex.rxjava3.functions.Consumer<Pair<Boolean, Boolean>> {
    override fun accept(permissions: Pair<Boolean, Boolean>) {
        SliderCardsViewContainer.bindScoreCard(cardsContainer, permissions.first, permissions.second)
    }
}
