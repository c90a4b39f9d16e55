/*
 * Describes one hardware unit by its cuuid, firmware version and network settings.
 */
package com.dallenia.safepath.family.core.data.model.circle

data class CircleHardware(val cuuid: String, val version: CircleVersion, val network: Network)
