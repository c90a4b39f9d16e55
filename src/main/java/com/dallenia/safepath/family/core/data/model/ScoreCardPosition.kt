/*
 * Two card positions for the score display: SCORE or RANKING.
 */
package com.dallenia.safepath.family.core.data.model

enum class ScoreCardPosition {
    SCORE,
    RANKING
}
