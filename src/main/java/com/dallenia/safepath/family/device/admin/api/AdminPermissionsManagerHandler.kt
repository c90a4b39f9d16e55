/*
 * Values and callbacks a host supplies to the device-admin component: display texts and
 * identifiers, notices for enable, disable, received broadcasts and password change, and analytics
 * forwarding.
 */
package com.dallenia.safepath.family.device.admin.api

import android.content.BroadcastReceiver
import android.content.Context

interface AdminPermissionsManagerHandler {
    val appName: String
    val className: String
    val deviceAdminDescription: String
    val deviceAdminDisableRequestPopupText: String
    val ownUdid: String

    fun onDisabled()
    fun onEnabled(context: Context, arg: String)
    fun onReceive(intent: BroadcastReceiver)
    fun onPasswordChanged()
    fun onAnalyticsEvent(eventString: String)
}
