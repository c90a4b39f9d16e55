/*
 * Holds the SSID of a hardware unit's Wi-Fi network.
 */
package com.dallenia.safepath.family.core.data.model.circle

data class CircleWifi(val ssid: String)
