/*
 * Pairs a list of NorneZoDomain entries with when they were logged.
 */
package com.dallenia.safepath.family.core.data.model

import java.util.Date

data class NorneZoItem (
    val domains : ArrayList<NorneZoDomain>,
    val loggedAt : Date
)
