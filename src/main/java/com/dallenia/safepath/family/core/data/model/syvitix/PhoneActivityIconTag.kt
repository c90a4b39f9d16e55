/*
 * Defines string tags stored as an event's icon: call, missed call, MMS, text.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

object PhoneActivityIconTag {
    const val call = "call"
    const val callMissed = "call_missed"
    const val mms = "mms"
    const val text = "text"
}
