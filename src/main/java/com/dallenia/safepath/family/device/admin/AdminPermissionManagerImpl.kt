/*
 * Bridges the device admin API to the static AdminPermissionsManager. The handler given to
 * setHandler supplies the app name, the admin receiver class name and the explanation text;
 * appName, getIntent and deactivateDeviceAdmin read them from it, so setHandler has to come first.
 * getIntent builds the system request to add that receiver as device admin. deactivateDeviceAdmin
 * removes the receiver when it is active.
 */
package com.dallenia.safepath.family.device.admin

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.managers.AdminPermissionsManager
import com.dallenia.safepath.family.device.admin.api.AdminPermissionManager
import com.dallenia.safepath.family.device.admin.api.AdminPermissionsManagerHandler
import timber.log.Timber

class AdminPermissionManagerImpl : AdminPermissionManager {
    override val appName: String
        get() = AdminPermissionsManager.handler.appName

    /**
     * Always true: the device admin option is offered without checking any condition.
     */
    override val isDeviceAdminOptionEnabled: Boolean
        get() = true

    override fun onAnalyticsEvent(analyticsEvent: String) {
        AdminPermissionsManager.reportAnalyticsEvent(analyticsEvent)
    }

    override fun setHandler(handler: AdminPermissionsManagerHandler) {
        AdminPermissionsManager.handler = handler
    }

    override fun getIntent(context: Context): Intent {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        // If the class name does not resolve, the error is logged and the intent is still returned
        // with the explanation but without the admin component extra.
        try {
            val pluginIncluded = Class.forName(AdminPermissionsManager.handler.className)
            val me = ComponentName(context, pluginIncluded)
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, me)
        } catch (e: ClassNotFoundException) {
            Timber.e(e)
        }
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, AdminPermissionsManager.handler.deviceAdminDescription)
        return intent
    }

    override fun isDeviceAdminEnabled(context: Context): Boolean {
        return AdminPermissionsManager.isActive(context)
    }

    override fun deactivateDeviceAdmin(context: Context) {
        try {
            val deviceAdminClassName = Class.forName(AdminPermissionsManager.handler.className)
            val componentName = ComponentName(context, deviceAdminClassName)
            // removeActiveAdmin runs only when the service exists and the component is currently
            // active. A missing class or a SecurityException is logged, not thrown.
            val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
            if (devicePolicyManager != null && devicePolicyManager.isAdminActive(componentName)) {
                devicePolicyManager.removeActiveAdmin(componentName)
            }
        } catch (e: ClassNotFoundException) {
            Timber.e(e)
        } catch (e: SecurityException) {
            Timber.e(e)
        }
    }
}
