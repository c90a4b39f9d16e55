/*
 * Lists the three activity event kinds; Gson reads and writes each under its serialized name.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.gson.annotations.SerializedName

enum class EventType {
    @SerializedName("MmsEvent")
    MMS_EVENT,
    @SerializedName("CallEvent")
    CALL_EVENT,
    @SerializedName("SmsEvent")
    SMS_EVENT
}
