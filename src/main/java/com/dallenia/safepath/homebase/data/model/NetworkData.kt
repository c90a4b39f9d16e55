/*
 * Pairs an integer signal value with a non-null ssid string.
 */
package com.dallenia.safepath.homebase.data.model

data class NetworkData(val signal: Int, val ssid: String)
