/*
 * Pairs a hardware unit's hotspot settings with its Wi-Fi settings.
 */
package com.dallenia.safepath.family.core.data.model.circle

data class Network(val hotspot: Hotspot, val wifi: CircleWifi)
