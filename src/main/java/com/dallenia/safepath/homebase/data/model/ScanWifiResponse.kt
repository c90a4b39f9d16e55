/*
 * Holds a Wi-Fi scan's result string and the networks it found.
 */
package com.dallenia.safepath.homebase.data.model

data class ScanWifiResponse (
	val result : String,
	val scan : List<NetworkData>
)
