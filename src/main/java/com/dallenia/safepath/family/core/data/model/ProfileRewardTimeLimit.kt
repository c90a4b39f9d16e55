package com.dallenia.safepath.family.core.data.model

import java.time.Duration
import java.time.LocalDate

/**
 * Extra time granted as a reward on one day for one blockable (an app, a site or a category id).
 */
data class ProfileRewardTimeLimit(
    val blockable: String? = null,
    val duration: Duration? = null,
    val date: LocalDate? = null
)
