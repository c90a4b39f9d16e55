package com.dallenia.safepath.family.core.data.model

import java.time.Duration
import java.time.LocalDate

/**
 * Extra time granted as a reward on one day for one blockable (an app or category id string).
 */
data class ProfileRewardTimeLimit(
    val blockable: String,
    val duration: Duration,
    val date: LocalDate
)
