/*
 * Lists Wi-Fi pairing states, and Gson maps each lowercase JSON name, including "attach failed",
 * to its constant.
 */
package com.dallenia.safepath.homebase.data.model

import com.google.gson.annotations.SerializedName

enum class WifiStatus {
    @SerializedName("pairing") PAIRING,
    @SerializedName("paired") PAIRED,
    @SerializedName("attach failed") ATTACH_FAILED,
    @SerializedName("unpaired") UNPAIRED
}
