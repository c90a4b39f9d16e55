/*
 * Describes a Wi-Fi setup with a nullable SSID, authentication and key, plus its status.
 */
package com.dallenia.safepath.homebase.data.model

data class Wifi(
    val ssid: String?,
    val authentication : String?,
    val key: String?,
    val status: WifiStatus
)
