/*
 * Holds only a udid string for an SOS clear event.
 */
package com.dallenia.safepath.family.core.data.model.notification

data class SosClear(
    val udid: String
)
