/*
 * Updates the slider ranking card from a pair whose first value is a position and whose second
 * value is a nullable ranking.
 */
package app.profile

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class SliderRankingConsumer(private val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Pair<Int, Double?>> {
    override fun accept(t: Pair<Int, Double?>) {
        val ranking = t.second
        // A null ranking shows the degraded price-plan text with an upgrade action. Otherwise the
        // card shows the ranking, a label and the formatted position; for example, (3, 0.8)
        // formats slider_position with 3.
        if (ranking == null) {
            container.updateRankingCard(
                description = container.activity.getString(StringIds.slider_ranking_degraded_price_plan_text),
                actionText = container.activity.getString(
                    StringIds.slider_ranking_upgrade_text)
            )
        } else {
            container.updateRankingCard(
                ranking,
                container.activity.getString(StringIds.slider_ranking),
                container.activity.getString(StringIds.slider_position, t.first))
        }
    }
}
