/*
 * Two contact states, which Gson reads and writes as "Blocked" and "Trusted".
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.gson.annotations.SerializedName

enum class UsageControlsContactState {
    @SerializedName("Blocked")
    BLOCKED,
    @SerializedName("Trusted")
    TRUSTED
}
