/*
 * Holds a hotspot's SSID and its password as plain strings.
 */
package com.dallenia.safepath.family.core.data.model.circle

data class Hotspot(val password: String, val ssid: String)
