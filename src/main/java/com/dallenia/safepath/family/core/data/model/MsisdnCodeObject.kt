package com.dallenia.safepath.family.core.data.model

/** The body of the phone-number confirmation call: the number (MSISDN) the code was sent to. */
data class MsisdnCodeObject(
    val msisdn: String?
) {
    /** The confirmation code, filled in once the user typed it. */
    var code: String? = null
}
