package util

import kotlin.math.roundToInt

/**
 * Text of the profile details slider cards (SliderCardsViewContainer.cardFormatter).
 */
class CardFormatter {
    /** The drive score card shows the score rounded to a whole number. */
    fun formatScore(score: Double): String = score.roundToInt().toString()
}
