/*
 * Contract for a device-admin component: app name, admin state and option flag, settings intent,
 * deactivation, analytics forwarding, and a handler set through setHandler.
 */
package com.dallenia.safepath.family.device.admin.api

import android.content.Context
import android.content.Intent

interface AdminPermissionManager {
    val appName: String

    fun isDeviceAdminEnabled(context: Context): Boolean
    fun onAnalyticsEvent(eventString: String)
    fun getIntent(context: Context): Intent
    fun deactivateDeviceAdmin(context: Context)
    val isDeviceAdminOptionEnabled: Boolean
    fun setHandler(handler: AdminPermissionsManagerHandler)
}
