/*
 * On an Rx error, ignores the Throwable and shows only the degraded-text description on the
 * ranking card, leaving the other card arguments at their defaults.
 */
package app.profile

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class SliderErrorConsumer(private val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        container.updateRankingCard(
            description = container.activity.getString(StringIds.slider_ranking_degraded_text)
        )
    }
}
