/*
 * Pairs each invite method with the analytics event names sent on success and on failure.
 */
package com.dallenia.safepath.family.core.data.model

enum class JoinInviteAnalyticsEvent (
    val success : String,
    val fail : String,
) {
    QRCodeInvite(success = "QRCodeScanSuccess", fail = "QRCodeError"),
    CodeInvite(success = "InviteSmartPhoneCodeSuccess", fail = "InviteSmartPhoneCodeError"),
}
