/*
 * Consumer that updates the score card from a pair of drive statistics and score, always
 * forwarding the passengerOnly flag given at construction.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Score
import app.resources4.StringIds

class DriveScoreUpdater(val cardsContainer: SliderCardsViewContainer, val passengerOnly: Boolean) : io.reactivex.rxjava3.functions.Consumer<Pair<DriveStatistic, Score>> {
    override fun accept(stats: Pair<DriveStatistic, Score>) {
        val driveStats = stats.first
        val score = stats.second
        // With zero trips, the card gets only the flag and its default arguments.
        when {
            driveStats.trips > 0 -> {
                // For example, 4 trips with 0 driver trips yields a null score and the
                // passenger-only text, while 1 driver trip shows score.value.
                val isPassengerOnly = driveStats.driverTrips <= 0
                cardsContainer.updateScoreCard(passengerOnly,
                        score = if (isPassengerOnly) null else score.value,
                        noScoreText = cardsContainer.activity.getString(StringIds.slider_score_degraded_text_passenger_only))
            }
            else -> cardsContainer.updateScoreCard(passengerOnly)
        }
    }
}
