/*
 * Wraps the firmware version string reported for a hardware unit.
 */
package com.dallenia.safepath.family.core.data.model.circle

data class CircleVersion(val firmware: String)
