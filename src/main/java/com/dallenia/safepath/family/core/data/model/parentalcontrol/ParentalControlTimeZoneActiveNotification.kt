/*
 * Holds the id of an active parental-control time zone as a string.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol

data class ParentalControlTimeZoneActiveNotification(val id: String)
