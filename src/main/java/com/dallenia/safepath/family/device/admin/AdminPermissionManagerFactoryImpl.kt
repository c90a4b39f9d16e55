package com.dallenia.safepath.family.device.admin

import com.dallenia.safepath.family.device.admin.api.AdminPermissionManager
import com.dallenia.safepath.family.device.admin.api.AdminPermissionManagerFactory

/**
 * The factory named by the "device_admin_factory_class" meta-data: device admin through the
 * AdminPermissionsManager receiver.
 */
class AdminPermissionManagerFactoryImpl : AdminPermissionManagerFactory {
    override fun getAdminPermissionManager(): AdminPermissionManager = AdminPermissionManagerImpl()
}
