/*
 * Pairs daily statistics with an optional score; both have defaults, so it can be built with no
 * arguments.
 */
package com.dallenia.safepath.family.core.data.model

data class DriveStatus(val dailyDriveStatistics: List<DriveStatistic> = emptyList(), val score: Score? = null)
