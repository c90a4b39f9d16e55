/*
 * Reply pairing a result string with a nested, non-null Wifi object.
 */
package com.dallenia.safepath.homebase.data.model

data class QueryWifiResponse(
    val result: String,
    val wifi: Wifi,
)
