/*
 * Holds one parental-control settings record: circle name, locale, mode, timezone, weekend and
 * flag values, all as strings, plus an optional list of active notifications.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol

data class ParentalControlTimeZoneInfo(
    val activeNotifications: List<ParentalControlTimeZoneActiveNotification>?,
    val circleName: String,
    val coppaAgreement: String,
    val debugEnabled: String,
    val defaultAssignedProfile: String,
    val enabled: String,
    val locale: String,
    val mode: String,
    val timezone: String,
    val weekend: String
)
