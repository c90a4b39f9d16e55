/*
 * Holds a plan's numeric limits, each zero by default, plus an allowed and an enabled flag per
 * feature.
 */
package com.dallenia.safepath.family.core.data.model

open class PricePlanData(
        var maxGeofences: Int = 0,
        var maxCustomFilters: Int = 0,
        var maxZensaLor: Int = 0
) {
    /**
     * Every flag starts false, and nothing here ties an enabled flag to its allowed flag, so each
     * is set on its own.
     */
    var collisionDetectionAllowed: Boolean = false
    var collisionDetectionEnabled: Boolean = false
    var dailyEmailAllowed: Boolean = false
    var dailyEmailEnabled: Boolean = false
    var driveRankingAllowed: Boolean = false
    var driveRankingEnabled: Boolean = false
    var sendFeedbackAllowed: Boolean = false
    var sendFeedbackEnabled: Boolean = false
    var weeklyEmailAllowed: Boolean = false
    var weeklyEmailEnabled: Boolean = false
}
